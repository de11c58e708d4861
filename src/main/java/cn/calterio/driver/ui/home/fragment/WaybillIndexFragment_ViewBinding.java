/*
 * Binds three views from the waybill index fragment's layout to its fields when constructed, and
 * unbind sets them back to null. It keeps the fragment in target so that a second unbind can be
 * told apart from the first.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calterio.driver.R;
import cn.calterio.driver.widget.CustomTabLayout;

public class WaybillIndexFragment_ViewBinding implements Unbinder {
  private WaybillIndexFragment target;

  @UiThread
  public WaybillIndexFragment_ViewBinding(WaybillIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change fails here rather than later.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillIndexFragment target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.vFill = null;
  }
}
