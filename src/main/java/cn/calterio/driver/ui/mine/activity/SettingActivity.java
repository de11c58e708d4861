/*
 * Shows the settings menu with the app version and sends each row's tap to a shared handler. The
 * handler switches on the view id: it shows a toast for the update row, opens feedback or about
 * screens, or opens a web page with a title. The title is set in initUI, and the version label in
 * initEventAndData.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.SettingContract;
import cn.calterio.driver.ui.mine.presenter.SettingPresenter;
import cn.calterio.driver.ui.web.activity.WebViewActivity;
import cn.calterio.driver.util.SystemUtil;
import cn.calterio.driver.util.ToastUtil;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("更多设置");
    }

    @Override
    protected void initEventAndData() {
        // version_label is a format string whose single argument is the app's version name.
        tvVersionName.setText(getString(R.string.version_label, SystemUtil.getVersionName(SettingActivity.this)));
    }

    /**
     * Five rows share one handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.rlUpdateVersion, R.id.rlFeedBack, R.id.rlAbout, R.id.rlSafeService, R.id.rlPrivacyPolicy})
    public void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.rlUpdateVersion:
                // No update check is made; this row always shows the same toast.
                ToastUtil.showMsg("当前已是最新版本");
                break;
            case R.id.rlFeedBack:
                FeedBackActivity.start(this);
                break;
            case R.id.rlAbout:
                AboutUsActivity.start(this);
                break;
            case R.id.rlSafeService:
                // The agreement and privacy rows both open WebViewActivity with a fixed page
                // address and a screen title.
                WebViewActivity.start(this, "https://portal.example/agreement.html", "服务协议");
                break;
            case R.id.rlPrivacyPolicy:
                WebViewActivity.start(this, "https://portal.example/privacy.html", "隐私条款");
                break;

            // Only the five ids above are bound to this handler, so no other id reaches the
            // switch.
            default:
                break;
        }
    }
}
