/*
 * Connects AgreementActivity's layout views to its fields and clears them again. The constructor
 * looks up each id in the given root, which defaults to the window's decor view, and unbind sets
 * the fields back to null.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or has another view type, so the layout
        // must contain both views.
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.bar_web, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWebview = null;
        target.mProgressBar = null;
    }
}
