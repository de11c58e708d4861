package cn.calterio.driver.ui.web.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.BaseView;
import cn.calterio.driver.ui.base.RxPresenter;

import javax.inject.Inject;

/**
 * 网页界面的Presenter，没有自己的请求
 */
public class WebviewPresenter extends RxPresenter<BaseView> {

    private DataManager mDataManager;

    @Inject
    WebviewPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
