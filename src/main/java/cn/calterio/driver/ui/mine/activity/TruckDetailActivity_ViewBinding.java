/*
 * Binds TruckDetailActivity's seven text fields and its attachments button under a root view.
 * Button clicks go to onShowAttachmentsClick. unbind nulls every field and detaches the listener,
 * so the views no longer reference the activity.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class TruckDetailActivity_ViewBinding implements Unbinder {
  private TruckDetailActivity target;

  private View btnShowAttachmentsView;

  @UiThread
  public TruckDetailActivity_ViewBinding(TruckDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckDetailActivity_ViewBinding(final TruckDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or is not a TextView, and the message names the
    // field that failed.
    target.truckLicenseValue = Utils.findRequiredViewAsType(source, R.id.truckLicenseValue, "field 'truckLicenseValue'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.truckNoValue = Utils.findRequiredViewAsType(source, R.id.truckNoValue, "field 'truckNoValue'", TextView.class);
    target.tvTruckMode = Utils.findRequiredViewAsType(source, R.id.tvTruckMode, "field 'tvTruckMode'", TextView.class);
    target.loadCapacityValue = Utils.findRequiredViewAsType(source, R.id.loadCapacityValue, "field 'loadCapacityValue'", TextView.class);
    target.volumeValue = Utils.findRequiredViewAsType(source, R.id.volumeValue, "field 'volumeValue'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    // The button view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnShowAttachments, "method 'onShowAttachmentsClick'");
    btnShowAttachmentsView = view;
    // Debouncing forwards one tap and drops a repeat that comes before it is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAttachmentsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields lets the activity drop its views once the bindings are cleared.
    target.truckLicenseValue = null;
    target.tvStatus = null;
    target.truckNoValue = null;
    target.tvTruckMode = null;
    target.loadCapacityValue = null;
    target.volumeValue = null;
    target.tvDriverName = null;

    // Removing the listener stops the button from referencing the activity.
    btnShowAttachmentsView.setOnClickListener(null);
    btnShowAttachmentsView = null;
  }
}
