/*
 * Loads waybills for one status in pages of pageSize and hands each page to the list view. page is
 * kept across calls: a refresh resets it to 1, and each page that arrives advances it. Load-more
 * calls therefore continue where the last page ended. typeStatus is passed through on each call
 * and is not stored.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.home.contract.WaybillListContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WaybillListPresenter extends RxPresenter<WaybillListContract.View> implements WaybillListContract.Presenter {
    private DataManager mDataManager;

    private int pageSize = 20;
    /**
     * Next page number to request, counted from 1.
     */
    private int page = 1;

    @Inject
    WaybillListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryWaybillList(boolean isRefresh, int typeStatus) {
        // A load-more call keeps the current page, e.g. after pages 1 and 2 have arrived it
        // requests page 3.
        if (isRefresh) {
            page = 1;
        }

        post(mDataManager.queryWaybillList(page, pageSize, typeStatus),
                new CommonSubscriber<List<WaybillInfoBean>>(mView) {

                    @Override
                    public void onNext(List<WaybillInfoBean> listData) {
                        super.onNext(listData);
                        mView.stopRefreshLayoutAnim();

                        boolean isEmptyPage = listData == null || listData.isEmpty();
                        // Only an empty first page shows the empty state. An empty later page
                        // turns load-more off and appends nothing.
                        if (isRefresh && isEmptyPage) {
                            mView.showEmptyPage();
                            return;
                        }
                        // A page shorter than pageSize is taken as the last one, e.g. 7 of 20
                        // items turns load-more off; a full page turns it back on.
                        mView.enableLoadMore(listData.size() >= pageSize);
                        mView.setWaybillListData(isRefresh, listData);
                        // page advances only after a page arrives, so a request that produces no
                        // onNext is retried with the same number.
                        page++;
                    }
                });
    }
}
