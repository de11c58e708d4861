/*
 * Login screen: on first show it asks for privacy-policy consent, skips straight to MainActivity
 * when a stored access token exists, and otherwise collects a phone number and verification code.
 * Clicks check the inputs locally and pass them to the injected presenter. The View callbacks
 * setVerificationCodeText and loginSuccess update the code button and choose the next screen.
 * Consent, token and phone number are all read from preferences, so their file and key names must
 * match the ones other code writes.
 */
package cn.calterio.driver.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.app.App;
import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.PrivacyPolicyDialog;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.contract.LoginContract;
import cn.calterio.driver.ui.login.presenter.LoginPresenter;
import cn.calterio.driver.ui.web.activity.WebViewActivity;
import cn.calterio.driver.util.PreferenceUtils;
import cn.calterio.driver.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tvGetVCode)
    TextView tvGetVCode;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.etVCode)
    EditText etVCode;
    @BindView(R.id.cbxAgreement)
    CheckBox cbxAgreement;

    /**
     * Starts the login screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent it = new Intent(context, LoginActivity.class);
        context.startActivity(it);
    }

    /**
     * Injects this activity's dependencies through the activity component, including the presenter
     * that onClickListener calls.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initUI() {
        super.initUI();
        // The consent flag uses the preference file and key both named Privacy_Policy_Dialog. It
        // is written true only in onConfirmClick, so the dialog reappears on every launch until
        // the user confirms.
        boolean isAgree = PreferenceUtils.getBoolean("Privacy_Policy_Dialog", "Privacy_Policy_Dialog");
        if (!isAgree) {
            final PrivacyPolicyDialog dialog = PrivacyPolicyDialog.newInstance();
            dialog.setOnButtonClickListener(new PrivacyPolicyDialog.OnButtonClickListener() {
                @Override
                public void onYszcClick() {
                    WebViewActivity.start(LoginActivity.this, "https://portal.example/privacy.html", "隐私条款");
                }

                @Override
                public void onServiceClick() {
                    WebViewActivity.start(LoginActivity.this, "https://portal.example/agreement.html", "服务协议");
                }

                // Confirming registers the app's services, then stores consent. Later launches
                // skip the dialog and so never repeat this registration.
                @Override
                public void onConfirmClick() {
                    App.getInstance().registerAppService();
                    PreferenceUtils.put("Privacy_Policy_Dialog", "Privacy_Policy_Dialog", true);
                }

                // Declining exits the app instead of letting login go on without consent.
                @Override
                public void onCancelClick() {
                    App.getInstance().exitApp();
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void initEventAndData() {
        // A non-empty stored token counts as an existing session: the screen forwards to
        // MainActivity and finishes, so Back does not return here. With no token, the last saved
        // phone number (or an empty string) is prefilled.
        String token = PreferenceUtils.getString("file_user_info", "user_info_access_token", "");
        if (!TextUtils.isEmpty(token)) {
            MainActivity.start(this);
            finish();
        } else {
            etMobileNumber.setText(PreferenceUtils.getString("file_user_info", "user_info_phone_number", ""));
        }
    }

    @Override
    public void loginSuccess(UserInfoBean data) {
        // Authentication status 1 opens the audit screen with isFromLogin true, so its back and
        // skip both lead to MainActivity. Any other value goes straight to MainActivity. In both
        // cases this screen is finished.
        if (data.getAuthenticationStatus() == 1) {
            UserAuditActivity.start(this, true);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    /**
     * Sets the code button's label and clickable state together so the two stay in step.
     */
    @Override
    public void setVerificationCodeText(boolean enable, String tips) {
        tvGetVCode.setText(tips);
        tvGetVCode.setEnabled(enable);
    }

    /**
     * One handler serves three views. Each case returns early with a toast on bad input, so the
     * presenter only ever receives non-empty values.
     */
    @OnClick({R.id.tvGetVCode, R.id.btnLogin, R.id.tvAgreement})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tvAgreement:
                WebViewActivity.start(this, "https://portal.example/agreement.html", "服务协议");
                break;
            case R.id.tvGetVCode:
                String mobileNumber = etMobileNumber.getText().toString();
                if (TextUtils.isEmpty(mobileNumber)) {
                    ToastUtil.showMsg("请输入手机号");
                    return;
                }
                mPresenter.getVerificationCode(mobileNumber);
                break;
            case R.id.btnLogin:
                String number = etMobileNumber.getText().toString();
                String vCode = etVCode.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showMsg("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(vCode)) {
                    ToastUtil.showMsg("请输入验证码");
                    return;
                }
                // Only login needs the agreement box ticked; requesting a code does not. The box
                // is checked last, so a missing number or code is reported first.
                if (!cbxAgreement.isChecked()) {
                    ToastUtil.showMsg("请阅读并同意服务协议");
                    return;
                }
                mPresenter.login(number, vCode);
                break;
            default:
                break;
        }
    }
}
