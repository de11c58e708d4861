/*
 * Loads the driver list one page at a time, filtered by a status string. A refresh flag travels
 * with both the request and the data callback. An exhausted list turns off load-more through
 * enableLoadMore(false), and a list with nothing in it shows the empty layout.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import java.util.List;

/**
 * describe：司机列表契约类
 **/

public interface DriverListContract {
    //p层逻辑
    interface Presenter extends BasePresenter<View>{
        /**
         * @param refresh 是否是刷新
         * @param status 状态筛选
         */
        void queryDriverList(boolean refresh, String status);
    }
    //v层实现
    interface View extends BaseView{
        void setDriverListData(boolean refresh, List<DriverInfoBean> driverInfoBeans);
        void stopRefreshLayoutAnim();

        //如果加载的数据_list 为空(服务器已无数据)，就应该设置回调false, 来禁用RecyclerView的加载更多
        void enableLoadMore(boolean enable);

        //依旧返回错对应的布局
        void showEmptyPage();
    }

}
