/*
 * Handles the bank-card screen: it fetches one card, adds a card or edits a card. Each call goes
 * to DataManager through the inherited post method with a CommonSubscriber bound to the view. The
 * add and edit calls flatten a BankInfoBean into a string-keyed map. The edit map has one more key
 * than the add map, "id". Both write requests return Void, so their success signal hangs on
 * onComplete rather than onNext.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.BankCardContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * describe：银行卡逻辑处理
 **/

public class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {
    private DataManager mDataManager;

    @Inject
    BankCardPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getDetail(long id) {
        post(mDataManager.getBankDetail(id), new CommonSubscriber<BankInfoBean>(mView) {
            @Override
            public void onNext(BankInfoBean bankInfoBean) {
                super.onNext(bankInfoBean);
                mView.showDetail(bankInfoBean);
            }
        });
    }

    @Override
    public void addBankCard(BankInfoBean bankInfoBean) {
        // The add request sends no id; apart from that, its five keys match the ones in
        // editBankCard.
        Map<String, Object> map = new HashMap<>();
        map.put("accountNo", bankInfoBean.getAccountNo());
        map.put("accountName", bankInfoBean.getAccountName());
        map.put("bankName", bankInfoBean.getBankName());
        map.put("subBranch", bankInfoBean.getSubBranch());
        map.put("remark", bankInfoBean.getRemark());
        // With a Void result, no value comes through onNext. The view is told about success only
        // in onComplete, after super.onComplete has run.
        post(mDataManager.addBankInfo(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void editBankCard(BankInfoBean bankInfoBean) {
        Map<String, Object> map = new HashMap<>();
        // The id picks which stored card is changed; it is the only key that add does not send.
        map.put("id", bankInfoBean.getId());
        map.put("accountNo", bankInfoBean.getAccountNo());
        map.put("accountName", bankInfoBean.getAccountName());
        map.put("bankName", bankInfoBean.getBankName());
        map.put("subBranch", bankInfoBean.getSubBranch());
        map.put("remark", bankInfoBean.getRemark());
        // Like the add request, success reaches the view only when the Void stream completes.
        post(mDataManager.editBankInfo(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }
}
