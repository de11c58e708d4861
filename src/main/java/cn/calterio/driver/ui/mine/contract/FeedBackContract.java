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
         * images is one string, not a list; a successful send is reported through
         * successSendFeedBack.
         */
        void sendFeedBackData(String opinionType,String opinionContent,String concatWay,String images);
    }
    //V层实现
    interface View extends BaseView{
        void successSendFeedBack();
    }

}
