/*
 * Lets the user type feedback and submit it through the presenter with the device brand, Android
 * release and app version. Empty text is refused with a toast. When the presenter reports success,
 * the screen confirms it and closes.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.FeedBackContract;
import cn.calterio.driver.ui.mine.presenter.FeedBackPresenter;
import cn.calterio.driver.util.SystemUtil;
import cn.calterio.driver.util.ToastUtil;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedBackActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.etFeedBackContent)
    EditText etFeedBackContent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initEventAndData() {
        setTitle("意见反馈");
    }

    /**
     * 成功提交
     */
    @Override
    public void successSendFeedBack() {
        // Called back by the presenter once the submission succeeds; it shows a confirmation
        // toast, finishes and sets RESULT_OK.
        ToastUtil.showMsg("提交成功");
        finish();
        setResult(RESULT_OK);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String content = etFeedBackContent.getText().toString();
            // TextUtils.isEmpty is true only for a zero-length string, so text made only of spaces
            // is still submitted.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showMsg("请填写反馈内容");
                return;
            }
            // The content is sent along with the phone brand from Build.BRAND, the OS release
            // string and this app's version name.
            mPresenter.sendFeedBackData(content, Build.BRAND, Build.VERSION.RELEASE, SystemUtil.getVersionName(this));

        }

    }


}
