/*
 * Loads plans in pages of pageSize for a plan list view, and adds a plan by id, reporting each
 * result back through the view. queryNewPlanList keeps page as state across calls. A refresh
 * resets page to 1, and each page that arrives moves it on by one, so load-more calls fetch the
 * following page.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.home.contract.PlanListContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class PlanListPresenter extends RxPresenter<PlanListContract.View> implements PlanListContract.Presenter {
    private DataManager mDataManager;

    private int pageSize = 20;
    /**
     * Next page number to request, counted from 1.
     */
    private int page = 1;

    @Inject
    PlanListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryNewPlanList(boolean isRefresh) {
        // A load-more call keeps the current page, so it asks for the page after the last one
        // received.
        if (isRefresh) {
            page = 1;
        }
        post(mDataManager.queryNewPlanList(page, pageSize), new CommonSubscriber<List<PlanInfoBean>>(mView) {

            @Override
            public void onNext(List<PlanInfoBean> listData) {
                super.onNext(listData);
                mView.stopRefreshLayoutAnim();

                boolean isEmptyPage = listData == null || listData.isEmpty();
                // Only an empty first page shows the empty state. An empty later page goes on with
                // size 0, which turns load-more off, appends nothing and still advances page.
                if (isRefresh && isEmptyPage) {
                    mView.showEmptyPage();
                    return;
                }
                // A page shorter than pageSize is taken as the last one, e.g. 13 of 20 items turns
                // load-more off; a full page turns it back on.
                mView.enableLoadMore(listData.size() >= pageSize);
                mView.setPlanList(isRefresh, listData);
                // page moves on only when a page arrives, so a request that produces no onNext
                // leaves it unchanged for the next try.
                page++;
            }
        });
    }

    @Override
    public void addPlan(Long planId) {
        // The call carries no value, so success is reported from onComplete instead of onNext.
        post(mDataManager.addPlan(planId), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAddPlan();
            }
        });
    }
}
