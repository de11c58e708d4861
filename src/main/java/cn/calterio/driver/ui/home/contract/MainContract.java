/*
 * Pairs the main screen's presenter with its view; neither interface adds anything to the base
 * contracts.
 */
package cn.calterio.driver.ui.home.contract;

import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * 主界面的接口类
 */
public interface MainContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {


    }
}
