/*
 * Pages through the driver list for a given status, 20 rows per request. A refresh restarts at
 * page 1, and page advances only after a non-empty page arrives, so an empty or null result leaves
 * it unchanged.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.DriverListContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class DriverListPresenter extends RxPresenter<DriverListContract.View>
        implements DriverListContract.Presenter {

    private int pageSize = 20;
    private int page = 1;

    private DataManager mDataManager;

    @Inject
    DriverListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryDriverList(boolean isRefresh, String status) {
        if (isRefresh) {
            this.page = 1;
        }
        // page is read here, when the request is built; the increment happens later in onNext.
        post(mDataManager.queryDriverList(page, pageSize, status),
                new CommonSubscriber<List<DriverInfoBean>>(mView) {
                    @Override
                    public void onNext(List<DriverInfoBean> list) {
                        super.onNext(list);
                        mView.stopRefreshLayoutAnim();
                        // For example, a refresh loads page 1 with 20 drivers and page becomes 2.
                        // A load-more that returns an empty or null list turns load-more off and
                        // leaves page at 2, while an empty refresh shows the empty page instead.
                        boolean isEmpty = list == null || list.isEmpty();
                        if (isRefresh && isEmpty) {
                            mView.showEmptyPage();
                        } else if (isEmpty) {
                            mView.enableLoadMore(false);
                        } else {
                            mView.setDriverListData(isRefresh, list);
                            mView.enableLoadMore(true);
                            page++;
                        }
                    }
                });
    }
}
