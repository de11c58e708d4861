/*
 * Shows an agreement document in a web view created in code. start passes an agreement code
 * through the intent, and initEventAndData reads it and asks the presenter for that agreement.
 * setAgreementData then unescapes the returned content and loads it as HTML. setAgreementData
 * depends on mWebView having been created by initUI. The progress bar follows page loading and
 * hides at 100.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.AgreementInfoBean;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.AgreementContract;
import cn.calterio.driver.ui.mine.presenter.AgreementPresenter;
import cn.calterio.driver.util.EscapeUnescape;
import cn.calterio.driver.util.StringUtils;
import cn.calterio.driver.widget.x5webview.X5WebView;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementContract.View {

    private static String INTENT_TYPE_CODE = "intent_type_code";

    /**
     * Created in initUI rather than bound from the layout, then added into llWebview.
     */
    X5WebView mWebView;

    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.bar_web)
    ProgressBar mProgressBar;

    private String code;

    public static void start(Context context, String code) {
        Intent it = new Intent(context, AgreementActivity.class);
        it.putExtra(INTENT_TYPE_CODE, code);
        context.startActivity(it);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        code = getIntent().getStringExtra(INTENT_TYPE_CODE);
        // Only the register code gets a fixed title here. Every title is later replaced by the
        // agreement name in setAgreementData.
        if (StringUtils.stringIsEquals(code, AgreementInfoBean.CODE_REGISTER)) {
            setTitle("服务协议");
        }
        mPresenter.getAgreement(code);
    }

    @Override
    public void initUI() {
        super.initUI();
        mWebView = new X5WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView.setWebViewClient(new WebViewClient() {// 不会弹出系统默认浏览器
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the failed page with a blank page before the default error handling
                // runs.
                view.loadUrl("about:blank");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancels the request on any certificate error, so a page with a bad certificate
                // does not load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below that, the raw percentage, such as 40, is passed
                // as its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);// 加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);// 设置进度值
                }
            }
        });

        // 触摸时让 WebView 获取焦点
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        // On press or release, an unfocused web view requests focus so it can take
                        // input. Returning false lets the web view still handle the touch itself.
                        if (!mWebView.hasFocus()) {
                            v.requestFocusFromTouch();
                        }
                        break;
                }
                return false;
            }
        });

        llWebview.addView(mWebView);
    }

    @Override
    public void setAgreementData(AgreementInfoBean bean) {
        // 动态设置标题
        setTitle(bean.getAgreementName());
        // loadData gets the unescaped HTML with an explicit UTF-8 charset. The null encoding means
        // the data is not treated as base64.
        mWebView.loadData(EscapeUnescape.unescape(bean.getContent()), "text/html; charset=UTF-8", null);
        mWebView.getSettings().setDefaultFontSize(30);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }
}
