/*
 * Connects a WaybillEditActivity's view fields and click handlers to the views under a given root,
 * and later undoes that connection. The constructor looks up each required view by id and casts it
 * to the field's widget type. It stores each one in the activity and gives five clickable views a
 * debouncing listener that forwards to onAgreementClick or onButtonClick. Those five views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind works once
 * per instance: it clears target first, so a second call throws.
 */
package cn.calterio.driver.ui.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class WaybillEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WaybillEditActivity target;

  /**
   * This and the next four fields hold the views that received click listeners, so unbind can
   * reach them again; the activity never sees these fields.
   */
  private View view2131296464;

  private View view2131296598;

  private View view2131296509;

  private View view2131296315;

  private View view2131296493;

  @UiThread
  public WaybillEditActivity_ViewBinding(WaybillEditActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillEditActivity_ViewBinding(final WaybillEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text names the field in the error raised when the view is missing or has the wrong type.
    target.llWaybillStatusInfoView = Utils.findRequiredViewAsType(source, R.id.llWaybillStatusInfoView, "field 'llWaybillStatusInfoView'", LinearLayout.class);
    target.tvTruckWaybillNo = Utils.findRequiredViewAsType(source, R.id.tvTruckWaybillNo, "field 'tvTruckWaybillNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llWaybillInfoView = Utils.findRequiredViewAsType(source, R.id.llWaybillInfoView, "field 'llWaybillInfoView'", LinearLayout.class);
    target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
    target.tvCalculationMethod = Utils.findRequiredViewAsType(source, R.id.tvCalculationMethod, "field 'tvCalculationMethod'", TextView.class);
    target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tvDeparture, "field 'tvDeparture'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    target.tvCargoName = Utils.findRequiredViewAsType(source, R.id.tvCargoName, "field 'tvCargoName'", TextView.class);
    target.llDischargeWeightInfoView = Utils.findRequiredViewAsType(source, R.id.llDischargeWeightInfoView, "field 'llDischargeWeightInfoView'", LinearLayout.class);
    target.tvLoadingWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvLoadingWeightLabel, "field 'tvLoadingWeightLabel'", TextView.class);
    target.etLoadingWeight = Utils.findRequiredViewAsType(source, R.id.etLoadingWeight, "field 'etLoadingWeight'", EditText.class);
    target.tvLoadingWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvLoadingWeightUnit, "field 'tvLoadingWeightUnit'", TextView.class);
    target.tvDischargeWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvDischargeWeightLabel, "field 'tvDischargeWeightLabel'", TextView.class);
    target.etDischargeWeight = Utils.findRequiredViewAsType(source, R.id.etDischargeWeight, "field 'etDischargeWeight'", EditText.class);
    target.tvDischargeWeightUnit = Utils.findRequiredViewAsType(source, R.id.tvDischargeWeightUnit, "field 'tvDischargeWeightUnit'", TextView.class);
    target.tvTruckName = Utils.findRequiredViewAsType(source, R.id.tvTruckName, "field 'tvTruckName'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.rlSignAttInfoView = Utils.findRequiredViewAsType(source, R.id.rlSignAttInfoView, "field 'rlSignAttInfoView'", RelativeLayout.class);
    target.ivSignAtt = Utils.findRequiredViewAsType(source, R.id.ivSignAtt, "field 'ivSignAtt'", ImageView.class);
    target.cbxAgreement = Utils.findRequiredViewAsType(source, R.id.cbxAgreement, "field 'cbxAgreement'", CheckBox.class);
    target.rcvReceipt = Utils.findRequiredViewAsType(source, R.id.rcvReceipt, "field 'rcvReceipt'", RecyclerView.class);
    // The local variable is reused for every clickable view, so each one is copied into its own
    // field right away; otherwise unbind could not reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onAgreementClick'");
    view2131296598 = view;
    // A debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }
    });
    // Truck info, driver info, submit and order time all share onButtonClick; the handler receives
    // the clicked view as v and has to tell the four apart from it, for example by its id.
    view = Utils.findRequiredView(source, R.id.rlTruckInfoView, "method 'onButtonClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverInfoView, "method 'onButtonClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onButtonClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTimeInfoView, "method 'onButtonClick'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillEditActivity target = this.target;
    // Since target was nulled by the first call, any later call fails here instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the bound views after teardown.
    target.llWaybillStatusInfoView = null;
    target.tvTruckWaybillNo = null;
    target.tvStatus = null;
    target.llWaybillInfoView = null;
    target.llSubmitInfoView = null;
    target.tvCalculationMethod = null;
    target.tvDeparture = null;
    target.tvDestination = null;
    target.tvCargoName = null;
    target.llDischargeWeightInfoView = null;
    target.tvLoadingWeightLabel = null;
    target.etLoadingWeight = null;
    target.tvLoadingWeightUnit = null;
    target.tvDischargeWeightLabel = null;
    target.etDischargeWeight = null;
    target.tvDischargeWeightUnit = null;
    target.tvTruckName = null;
    target.tvDriverName = null;
    target.tvOrderTime = null;
    target.rlSignAttInfoView = null;
    target.ivSignAtt = null;
    target.cbxAgreement = null;
    target.rcvReceipt = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity before the field itself is cleared.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
