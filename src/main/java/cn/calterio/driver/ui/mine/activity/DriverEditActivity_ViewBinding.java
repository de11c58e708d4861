/*
 * Connects DriverEditActivity's fields to the views inside a root view and sends clicks on seven
 * views to its onUploadClick. Lookups fail when the layout lacks an expected id. Each clickable
 * view is also kept in its own field, so unbind can detach its listener. unbind then nulls the
 * activity's view fields, and a second call throws.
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

public class DriverEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as cleared.
   */
  private DriverEditActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener.
   */
  private View view2131296354;

  private View view2131296356;

  private View view2131296498;

  private View view2131296499;

  private View view2131296494;

  private View view2131296505;

  private View view2131296315;

  @UiThread
  public DriverEditActivity_ViewBinding(DriverEditActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverEditActivity_ViewBinding(final DriverEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view's type as well as its presence, and the quoted text names the
    // field in the failure message.
    target.driverNameValue = Utils.findRequiredViewAsType(source, R.id.driverNameValue, "field 'driverNameValue'", TextView.class);
    target.idCardNoValue = Utils.findRequiredViewAsType(source, R.id.idCardNoValue, "field 'idCardNoValue'", TextView.class);
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phoneValue, "field 'phoneValue'", EditText.class);
    // This view is bound to a field and also gets a click listener, so it is fetched once and
    // cast.
    view = Utils.findRequiredView(source, R.id.driverLicenseValidityTxt, "field 'driverLicenseValidityTxt' and method 'onUploadClick'");
    target.driverLicenseValidityTxt = Utils.castView(view, R.id.driverLicenseValidityTxt, "field 'driverLicenseValidityTxt'", TextView.class);
    view2131296354 = view;
    // The debouncing listener ignores rapid repeated clicks, such as a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverTypeTxt, "field 'driverTypeTxt' and method 'onUploadClick'");
    target.driverTypeTxt = Utils.castView(view, R.id.driverTypeTxt, "field 'driverTypeTxt'", TextView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    target.ivIdCardUrl1 = Utils.findRequiredViewAsType(source, R.id.ivIdCardUrl1, "field 'ivIdCardUrl1'", ImageView.class);
    target.ivIdCardUrl2 = Utils.findRequiredViewAsType(source, R.id.ivIdCardUrl2, "field 'ivIdCardUrl2'", ImageView.class);
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.ivDriverLicense, "field 'ivDriverLicense'", ImageView.class);
    target.ivQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.ivQualificationCertificate, "field 'ivQualificationCertificate'", ImageView.class);
    target.cbxDefault = Utils.findRequiredViewAsType(source, R.id.cbxDefault, "field 'cbxDefault'", CheckBox.class);
    target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
    // Slot views are only clickable and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.rlIdCardUrl1InfoView, "method 'onUploadClick'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlIdCardUrl2InfoView, "method 'onUploadClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDrivingLicenseInfoView, "method 'onUploadClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQualificationCertificateInfoView, "method 'onUploadClick'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onUploadClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverEditActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, so any later call fails at the guard above.
    this.target = null;

    target.driverNameValue = null;
    target.idCardNoValue = null;
    target.phoneValue = null;
    target.driverLicenseValidityTxt = null;
    target.driverTypeTxt = null;
    target.ivIdCardUrl1 = null;
    target.ivIdCardUrl2 = null;
    target.ivDriverLicense = null;
    target.ivQualificationCertificate = null;
    target.cbxDefault = null;
    target.llSubmitInfoView = null;

    // Detaches every listener before dropping the reference, so stray clicks no longer reach the
    // activity.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
