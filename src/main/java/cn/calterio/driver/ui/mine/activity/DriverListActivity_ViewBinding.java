/*
 * Finds DriverListActivity's list, empty view and refresh layout under a root view and stores them
 * in its fields. It also routes add-button clicks to onAddClick, and unbind undoes both.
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

public class DriverListActivity_ViewBinding implements Unbinder {
  private DriverListActivity target;

  private View btnAddNewView;

  @UiThread
  public DriverListActivity_ViewBinding(DriverListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and the message names the field.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddNew, "method 'onAddClick'");
    btnAddNewView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverListActivity target = this.target;
    // A second unbind throws, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Removing the listener stops the button from keeping the activity reachable.
    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
