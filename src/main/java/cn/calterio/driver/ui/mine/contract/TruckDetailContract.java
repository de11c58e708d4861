/*
 * Fetches one truck by its boxed Long id, and hands the resulting TruckInfoBean to the view
 * through showDetailData.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：卡车详情契约类
 **/

public interface TruckDetailContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        void getDetail(Long id);
    }
    //V层实现
    interface View extends BaseView{
        void showDetailData(TruckInfoBean truckInfoBean);
    }

}
