package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：关于我们契约类
 **/

public interface AboutUsContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        /**
         * Asks for the about-us text; the result comes back through setAboutUsData on the view.
         */
        void getAboutUsContent();
    }
    //V层实现
    interface View extends BaseView{
        // 处理关于我们数据
        void setAboutUsData(String content);
    }
}
