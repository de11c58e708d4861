/*
 * Shows the bank-card list and marks a card as default. queryBankList makes one request with no
 * paging. It stops the refresh animation on every reply, then either shows the empty page or
 * passes the list to the view. setDefault sends the chosen id in a one-entry map, and reports
 * success when the Void stream completes.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.BankListContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * describe：银行卡列表逻辑处理
 **/

public class BankListPresenter extends RxPresenter<BankListContract.View> implements BankListContract.Presenter {
    private DataManager mDataManager;
    @Inject
    BankListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryBankList() {
        post(mDataManager.queryBankList(),new CommonSubscriber<List<BankInfoBean>>(mView) {
            @Override
            public void onNext(List<BankInfoBean> datas) {
                super.onNext(datas);
                // Stopped before any branch is chosen, so the pull-to-refresh animation ends
                // whether or not cards came back.
                mView.stopRefreshLayoutAnim();
                // A null reply and an empty list are treated alike. For example, a reply of []
                // shows the empty page, and setBankList is not called.
                boolean isEmpty=datas==null||datas.isEmpty();
                if (isEmpty){
                    mView.showEmptyPage();
                }else if (isEmpty){
                    mView.enableLoadMore(false);
                }else {
                    mView.setBankList(datas);
                }
            }
        });
    }

    @Override
    public void setDefault(int id) {
        Map<String, Object> map = new HashMap<>();
        // The int id is boxed into an Integer under the key "id".
        map.put("id", id);
        post(mDataManager.setBankDefault(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Called only on completion, since the Void stream produces no value for onNext.
                mView.successSetDefault();
            }
        });
    }
}
