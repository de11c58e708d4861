/*
 * Sends a feedback text together with the phone model, system version and app version strings.
 * Success comes back through the argument-free successSendFeedBack.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：反馈契约类
 **/

public interface FeedBackContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        /**
         * A successful send is reported through successSendFeedBack.
         */
        void sendFeedBackData(String feedbackContent,String phoneModel,String sysVersion,String appVersion);
    }
    //V层实现
    interface View extends BaseView{
        void successSendFeedBack();
    }

}
