/*
 * Holds the injected DataManager for the settings view but defines no methods of its own, so all
 * its behaviour comes from RxPresenter.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.SettingContract;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class SettingPresenter extends RxPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    SettingPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

}
