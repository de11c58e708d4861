/*
 * Loads one driver's record for a detail screen. getDetail asks DataManager for the driver by id
 * and uses post with a CommonSubscriber bound to the view. The resulting DriverInfoBean is then
 * handed to showDetailData.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.DriverDetailContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class DriverDetailPresenter extends RxPresenter<DriverDetailContract.View>
        implements DriverDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDetail(Long id) {
        post(mDataManager.getDriverDetail(id), new CommonSubscriber<DriverInfoBean>(mView) {
            @Override
            public void onNext(DriverInfoBean bean) {
                // The base subscriber's onNext runs first, and only then does the view receive the
                // bean.
                super.onNext(bean);
                mView.showDetailData(bean);
            }
        });
    }
}
