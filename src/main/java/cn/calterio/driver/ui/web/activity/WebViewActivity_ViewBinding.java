/*
 * Connects WebViewActivity's layout views to its fields by id and routes clicks on the close and
 * right-hand text views to the activity's onClick. The constructor fills the fields and attaches
 * listeners; unbind reverses both, and may run only once per binding.
 */
package cn.calterio.driver.ui.web.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's own fields are cleared.
     */
    private View tvCloseView;
    private View tvRightWordView;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Without an explicit source view, the window's decor view is searched, so every id in the
        // activity layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from source, naming the field in the
        // message, rather than leaving the field null.
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.bar_web, "field 'mProgressBar'", ProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'mCloseTv' and method 'onClick'");
        target.mCloseTv = Utils.castView(view, R.id.tv_close, "field 'mCloseTv'", TextView.class);
        tvCloseView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Both clickable views share one onClick handler, which must tell them apart by the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.tv_right_word, "field 'tvRightWord' and method 'onClick'");
        target.tvRightWord = Utils.castView(view, R.id.tv_right_word, "field 'tvRightWord'", TextView.class);
        tvRightWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first keeps the guard above effective for any later call.
        this.target = null;

        target.llWebview = null;
        target.mProgressBar = null;
        target.mCloseTv = null;
        target.tvRightWord = null;

        // Listeners are removed before dropping the references, so the views no longer hold a
        // callback into this activity.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tvRightWordView.setOnClickListener(null);
        tvRightWordView = null;
    }
}
