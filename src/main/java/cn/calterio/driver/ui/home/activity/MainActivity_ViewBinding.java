/*
 * Wires the three tab buttons of the main activity to its viewClick method. The constructor looks
 * up each required button and sets a debouncing click listener on it, and unbind removes all three
 * listeners and releases the activity.
 */
package cn.calterio.driver.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296479;

  private View view2131296480;

  private View view2131296481;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root that is searched for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // All three buttons share viewClick, which picks the tab by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.r_btn_home, "method 'viewClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_mine, "method 'viewClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_btn_waybill, "method 'viewClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each listener releases the reference every button held to the activity.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
