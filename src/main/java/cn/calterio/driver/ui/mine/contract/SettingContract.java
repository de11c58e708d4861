package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：设置契约类
 **/

public interface SettingContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{

    }
    //V层实现
    interface View extends BaseView{

    }

}
