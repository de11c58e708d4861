/*
 * Connects TruckListActivity's list, refresh layout and no-data view fields to views found by id,
 * wires the add button to onAddClick, and unbind later clears all of it.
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

public class TruckListActivity_ViewBinding implements Unbinder {
  private TruckListActivity target;

  private View btnAddNew;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  @UiThread
  public TruckListActivity_ViewBinding(TruckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckListActivity_ViewBinding(final TruckListActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout, so a bad layout fails at bind
    // time and not later.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    btnAddNew = Utils.findRequiredView(source, R.id.btnAddNew, "method 'onAddClick'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens only one edit
    // screen.
    btnAddNew.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    btnAddNew.setOnClickListener(null);
    btnAddNew = null;
  }
}
