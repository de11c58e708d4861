/*
 * Loads the truck list page by page for a status filter and tells the view whether to show data,
 * an empty page or the end of paging. The page cursor lives in the presenter and advances only
 * when a page comes back non-empty.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.TruckListContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class TruckListPresenter extends RxPresenter<TruckListContract.View> implements TruckListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    TruckListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    private int pageSize = 20;
    /**
     * Example: a refresh sets page to 1, a full page of 20 moves it to 2, and a following load
     * that returns nothing disables load more and leaves page at 2. A call made before the
     * previous response arrives requests the same page again.
     */
    private int page = 1;

    @Override
    public void queryTruckList(boolean isRefresh, String status) {
        if (isRefresh) {
            page = 1;
        }
        post(mDataManager.queryTruckList(page, pageSize, status), new CommonSubscriber<List<TruckInfoBean>>(mView) {
            @Override
            public void onNext(List<TruckInfoBean> truckInfoBeans) {
                super.onNext(truckInfoBeans);
                mView.stopRefreshLayoutAnim();
                boolean isEmpty = truckInfoBeans == null || truckInfoBeans.isEmpty();
                // An empty first page means there are no trucks at all, whereas an empty later
                // page only ends paging.
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else if (isEmpty) {
                    mView.enableLoadMore(false);
                } else {
                    mView.setTruckListData(isRefresh, truckInfoBeans);
                    mView.enableLoadMore(true);
                    page++;
                }
            }
        });
    }
}
