package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.home.contract.MineContract;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    private DataManager mDataManager;

    @Inject
    MinePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
