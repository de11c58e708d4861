/*
 * Binds PlanListFragment's four view fields from its inflated layout by id and nulls them on
 * unbind. No click listeners are set here; the fragment wires up its list and refresh callbacks
 * itself in initUI.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanListFragment_ViewBinding implements Unbinder {
  private PlanListFragment target;

  @UiThread
  public PlanListFragment_ViewBinding(PlanListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFill = null;
    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
