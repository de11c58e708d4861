package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.home.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private DataManager mDataManager;

    @Inject
    MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
