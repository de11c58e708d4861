/*
 * Connects BankListActivity to its layout: it finds the list, the empty layout and the refresh
 * layout, and wires the add button to onAddNewClick. unbind undoes all of it, so it must be called
 * once, after binding and before the activity is dropped.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    private View btnAddNewView;

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target) {
        // Uses the window's decor view as the root, so every view id is looked up in the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankListActivity_ViewBinding(final BankListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id or the view has the wrong type,
        // so layout changes fail here at startup.
        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAddNew, "method 'onAddNewClick'");
        btnAddNewView = view;
        // The debouncing listener filters out repeated rapid taps, so the edit screen is not
        // opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankListActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvContent = null;
        target.layoutNoData = null;
        target.refreshLayout = null;

        // Detaches the listener so the button no longer holds a reference to the activity.
        btnAddNewView.setOnClickListener(null);
        btnAddNewView = null;
    }
}
