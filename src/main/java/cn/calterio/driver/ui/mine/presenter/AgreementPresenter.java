/*
 * Fetches an agreement by type through DataManager.getAgreementInfo, using the post method
 * inherited from RxPresenter. It forwards the bean unchanged to the view once it arrives.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.AgreementInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.AgreementContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * describe：协议逻辑处理
 **/

public class AgreementPresenter extends RxPresenter<AgreementContract.View> implements AgreementContract.Presenter {
    private DataManager mDataManager;

    @Inject
    AgreementPresenter(DataManager dataManager){
        mDataManager = dataManager;
    }
    @Override
    public void getAgreement(String type) {
        post(mDataManager.getAgreementInfo(type),new CommonSubscriber<AgreementInfoBean>(mView) {
            @Override
            public void onNext(AgreementInfoBean agreementInfoBean) {
                // super.onNext runs first, so the base subscriber handles the value before the
                // view is updated.
                super.onNext(agreementInfoBean);
                mView.setAgreementData(agreementInfoBean);
            }
        });
    }
}
