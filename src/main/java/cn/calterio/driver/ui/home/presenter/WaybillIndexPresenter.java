/*
 * Presenter for the waybill index screen that holds only the DataManager given at injection; it
 * adds no methods of its own to those of RxPresenter.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.home.contract.WaybillIndexContract;

import javax.inject.Inject;

public class WaybillIndexPresenter extends RxPresenter<WaybillIndexContract.View> implements WaybillIndexContract.Presenter {

    private DataManager mDataManager;

    @Inject
    WaybillIndexPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

}
