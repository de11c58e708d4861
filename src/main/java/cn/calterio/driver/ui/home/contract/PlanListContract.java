/*
 * Declares the calls between the plan list presenter and its fragment: the presenter loads plan
 * pages and accepts a plan by id, and the view reacts by showing rows, an empty page, refresh
 * state or acceptance success.
 */
package cn.calterio.driver.ui.home.contract;

import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import java.util.List;

/**
 * 货源列表接口
 */
public interface PlanListContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The fragment passes true on first load and pull-to-refresh and false on load-more,
         * matching the refresh flag of setPlanList.
         */
        void queryNewPlanList(boolean isRefresh);

        void addPlan(Long planId);
    }

    interface View extends BaseView {

        void stopRefreshLayoutAnim();

        void showEmptyPage();

        void enableLoadMore(boolean enable);

        void setPlanList(boolean refresh, List<PlanInfoBean> dataList);

        void successAddPlan();
    }
}
