package cn.calterio.driver.ui.web.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.calterio.driver.R;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.web.presenter.WebviewPresenter;
import cn.calterio.driver.widget.x5webview.X5WebView;

/**
 * Shows a web page under a fixed title. Back steps back through the page history first; 关闭
 * closes the screen at once.
 */
public class WebViewActivity extends BaseActivity<WebviewPresenter> {

    private static final String INTENT_URL = "intent_url";
    private static final String INTENT_TITLE = "intent_title";

    LinearLayout llWebview;
    ProgressBar mProgressBar;
    TextView mCloseTv;
    TextView tvRightWord;

    private X5WebView mWebView;

    public static void start(Context context, String url, String title) {
        Intent it = new Intent(context, WebViewActivity.class);
        it.putExtra(INTENT_URL, url);
        it.putExtra(INTENT_TITLE, title);
        context.startActivity(it);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getIntent().getStringExtra(INTENT_TITLE));
        mWebView = new X5WebView(this);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        llWebview.addView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();
        }
    }

    @Override
    protected void toolbarBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.toolbarBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        llWebview.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
