/*
 * Pairs each bank-card request with its view callback: getDetail leads to showDetail, and
 * addBankCard and editBankCard report success through successAdd and successEdit.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

/**
 * describe：银行卡契约类
 **/

public interface BankCardContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View> {
        void getDetail(long id);

        void addBankCard(BankInfoBean bankInfoBean);

        void editBankCard(BankInfoBean bankInfoBean);
    }

    //V层实现
    interface View extends BaseView {
        void showDetail(BankInfoBean bankInfoBean);

        /**
         * Carries no data, so the view learns only that the add request finished.
         */
        void successAdd();

        void successEdit();
    }

}
