/*
 * Connects TruckEditActivity's annotated fields and its onViewClick handler to the views of its
 * layout. The constructor finds each view by id, stores the thirteen into the activity's fields
 * and attaches a DebouncingOnClickListener to seven clickable views, each forwarding to
 * onViewClick with the tapped view. unbind reverses this by nulling those fields and detaching the
 * listeners. The required-view lookups fail if an id is missing or has the wrong type, so the
 * layout and the field types must stay in step.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class TruckEditActivity_ViewBinding implements Unbinder {
  private TruckEditActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296315;
  private View view2131296510;
  private View view2131296492;
  private View view2131296494;
  private View view2131296503;
  private View view2131296500;
  private View view2131296508;

  @UiThread
  public TruckEditActivity_ViewBinding(TruckEditActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckEditActivity_ViewBinding(final TruckEditActivity target, View source) {
    this.target = target;

    View view;
    // Each field's declared type must match the view in the layout, or the lookup fails while the
    // page is still being built.
    target.truckNoValue = Utils.findRequiredViewAsType(source, R.id.truckNoValue, "field 'truckNoValue'", EditText.class);
    target.truckLicenseValue = Utils.findRequiredViewAsType(source, R.id.truckLicenseValue, "field 'truckLicenseValue'", EditText.class);
    target.loadCapacityValue = Utils.findRequiredViewAsType(source, R.id.loadCapacityValue, "field 'loadCapacityValue'", EditText.class);
    target.volumeValue = Utils.findRequiredViewAsType(source, R.id.volumeValue, "field 'volumeValue'", EditText.class);
    target.transportationLicenseNoValue = Utils.findRequiredViewAsType(source, R.id.transportationLicenseNoValue, "field 'transportationLicenseNoValue'", EditText.class);
    target.tvTruckMode = Utils.findRequiredViewAsType(source, R.id.tvTruckMode, "field 'tvTruckMode'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivDrivingLicense = Utils.findRequiredViewAsType(source, R.id.ivDrivingLicense, "field 'ivDrivingLicense'", ImageView.class);
    target.ivOperateLicense = Utils.findRequiredViewAsType(source, R.id.ivOperateLicense, "field 'ivOperateLicense'", ImageView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.ivInsurance, "field 'ivInsurance'", ImageView.class);
    target.ivTransportationLicense = Utils.findRequiredViewAsType(source, R.id.ivTransportationLicense, "field 'ivTransportationLicense'", ImageView.class);
    target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
    target.cbxDefault = Utils.findRequiredViewAsType(source, R.id.cbxDefault, "field 'cbxDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    view2131296315 = view;
    // Debouncing filters rapid repeated taps before they reach onViewClick, which guards against
    // double submits and opening a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTruckModelInfoView, "method 'onViewClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBindDriverInfoView, "method 'onViewClick'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDrivingLicenseInfoView, "method 'onViewClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOperateLicenseInfoView, "method 'onViewClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInsuranceInfoView, "method 'onViewClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTransportationLicenseInfoView, "method 'onViewClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckEditActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.truckNoValue = null;
    target.truckLicenseValue = null;
    target.loadCapacityValue = null;
    target.volumeValue = null;
    target.transportationLicenseNoValue = null;
    target.tvTruckMode = null;
    target.tvDriverName = null;
    target.ivDrivingLicense = null;
    target.ivOperateLicense = null;
    target.ivInsurance = null;
    target.ivTransportationLicense = null;
    target.llSubmitInfoView = null;
    target.cbxDefault = null;

    // Each listener holds the activity through target, so detaching them removes the views' links
    // back to it.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
