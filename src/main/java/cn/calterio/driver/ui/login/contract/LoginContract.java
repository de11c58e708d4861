/*
 * Pairs the login screen with its presenter: the presenter requests a verification code for a
 * phone and logs in with phone and code, while the view receives the logged-in user and sets the
 * code button's enabled state and label.
 */
package cn.calterio.driver.ui.login.contract;

import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(UserInfoBean bean);

        void setVerificationCodeText(boolean enable, String text);
    }

    interface Presenter extends BasePresenter<View> {

        void getVerificationCode(String phone);

        void login(String phone, String verificationCode);

    }
}
