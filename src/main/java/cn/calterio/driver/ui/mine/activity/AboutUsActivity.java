/*
 * Shows the about-us page. Opening it asks the presenter for content, and setAboutUsData renders
 * the returned text into the text view: the text is first unescaped and then parsed as HTML.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.AboutUsContract;
import cn.calterio.driver.ui.mine.presenter.AboutUsPresenter;
import cn.calterio.driver.util.EscapeUnescape;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.tvContent)
    TextView tvContent;

    public static void start(Context context) {
        Intent it = new Intent(context, AboutUsActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("关于我们");
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getAboutUsContent();
    }

    @Override
    public void setAboutUsData(String content) {
        // The content is unescaped before HTML parsing, so fromHtml receives the markup as tags.
        // The text view then shows styled text rather than raw markup.
        tvContent.setText(Html.fromHtml(EscapeUnescape.unescape(content)));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }
}
