/*
 * Drives the login screen. Asking for a code starts a one-minute countdown that disables the code
 * button and shows the seconds left. A successful login stores the user through the DataManager
 * before the view is told. The countdown timer is state shared by the code request and detachView,
 * which cancels it.
 */
package cn.calterio.driver.ui.login.presenter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.login.contract.LoginContract;
import cn.calterio.driver.util.ToastUtil;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * Seconds shown on the code button. It is reset to 60 on each successful code request and
     * decremented before each tick is displayed, so the first tick reads 59.
     */
    private int time;

    private DataManager mDataManager;

    @Inject
    LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setVerificationCodeText(false, String.format("(%ds)重新获取", --time));
        }

        @Override
        public void onFinish() {
            mView.setVerificationCodeText(true, "重新获取");
        }
    };

    @Override
    public void getVerificationCode(String phone) {
        post(mDataManager.getValidateCode(phone), new CommonSubscriber<String>(mView) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                ToastUtil.showMsg("获取验证码成功");
                time = 60;
                countDownTimer.start();
            }
        });
    }

    @Override
    public void login(String phone, String verificationCode) {
        post(mDataManager.login(phone, verificationCode), new CommonSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean bean) {
                super.onNext(bean);
                mDataManager.setUserInfo(bean);
                mView.loginSuccess(bean);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the countdown so its ticks no longer call into a view that has been detached.
        countDownTimer.cancel();
    }
}
