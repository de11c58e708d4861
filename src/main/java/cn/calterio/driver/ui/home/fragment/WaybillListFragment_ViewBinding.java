/*
 * Binds the waybill list fragment's list, no-data view and refresh layout to its fields, and
 * routes clicks on the add-waybill button to onAddClick. unbind reverses both steps: it nulls the
 * three fields and detaches the click listener, and a second call throws.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaybillListFragment_ViewBinding implements Unbinder {
  private WaybillListFragment target;

  /**
   * Kept so that unbind can remove the listener set on the button.
   */
  private View addWaybillView;

  @UiThread
  public WaybillListFragment_ViewBinding(final WaybillListFragment target, View source) {
    this.target = target;

    View view;
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names the method that needs this view, and it appears in the exception if
    // the button is missing.
    view = Utils.findRequiredView(source, R.id.btnAddWaybill, "method 'onAddClick'");
    addWaybillView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap calls onAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Detaching the listener drops its reference to target, so the button can no longer call into
    // the fragment after unbind.
    addWaybillView.setOnClickListener(null);
    addWaybillView = null;
  }
}
