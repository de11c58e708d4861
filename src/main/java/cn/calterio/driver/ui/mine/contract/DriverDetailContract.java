/*
 * Fetches one driver by its boxed Long id, and hands the resulting DriverInfoBean to the view
 * through showDetailData.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：司机详情契约类
 **/

public interface DriverDetailContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        void getDetail(Long id);
    }
    //V层实现
    interface View extends BaseView{
        void showDetailData(DriverInfoBean driverInfoBean);
    }

}
