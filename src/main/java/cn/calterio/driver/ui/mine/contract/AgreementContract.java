/*
 * Declares the agreement screen's presenter and view pair: the presenter asks for an agreement by
 * a type string, and the view receives the whole AgreementInfoBean through setAgreementData.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.AgreementInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：协议契约类
 **/

public interface AgreementContract {
    //p层逻辑
    interface Presenter extends BasePresenter<View>{
        void getAgreement(String type);
    }
    //v层实现
    interface View extends BaseView{
        void setAgreementData(AgreementInfoBean bean);
    }

}
