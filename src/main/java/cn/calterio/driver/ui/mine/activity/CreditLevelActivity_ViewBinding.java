/*
 * Finds the RecyclerView and the refresh layout for CreditLevelActivity, and unbind clears them.
 * The header views are not found here, because they are looked up in initHeaderView.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditLevelActivity_ViewBinding implements Unbinder {
    private CreditLevelActivity target;

    @UiThread
    public CreditLevelActivity_ViewBinding(CreditLevelActivity target) {
        // Looks the views up from the window's decor view, which holds the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditLevelActivity_ViewBinding(CreditLevelActivity target, View source) {
        this.target = target;

        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditLevelActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvContent = null;
        target.refreshLayout = null;
    }
}
