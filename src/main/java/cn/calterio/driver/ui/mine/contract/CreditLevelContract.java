/*
 * Drives the credit level screen from three requests. Each request feeds its own view method: the
 * level summary goes to setLevelInfo, the rules go to setRuleListData, and the paged history goes
 * to setDetailListData. The paged history also uses stopRefreshLayoutAnim, enableLoadMore and
 * showEmptyPage to control the list.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.CreditDetailInfoBean;
import cn.calterio.driver.model.bean.LevelInfoBean;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import java.util.List;

/**
 * describe：等级契约类
 **/

public interface CreditLevelContract {
    //p层逻辑
    interface Presenter extends BasePresenter<View>{
        void getUserLevel();
        void getRuleList();
        /**
         * A true isRefresh restarts from the first page. The same flag is handed back with
         * setDetailListData.
         */
        void queryDetailList(boolean isRefresh);
    }
    //v层实现
    interface View extends BaseView{
        void setLevelInfo(LevelInfoBean levelInfoBean);
        void setRuleListData(List<LevelRuleInfoBean> ruleInfoBeanList);
        void setDetailListData(boolean isRefresh, List<CreditDetailInfoBean> detailInfoBeans);
        void stopRefreshLayoutAnim();
        //如果加载的数据_list 为空(服务器已无数据)，就应该设置回调false, 来禁用RecyclerView的加载更多
        void enableLoadMore(boolean enable);
        //依旧返回错对应的布局
        void showEmptyPage();
    }

}
