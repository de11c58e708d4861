/*
 * Finds the six detail text views for DriverDetailActivity in its layout, checking that each one
 * is a TextView. unbind nulls them again. The activity's display code depends on these fields
 * being set before the presenter replies, and on unbind being called only once.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class DriverDetailActivity_ViewBinding implements Unbinder {
    private DriverDetailActivity target;

    @UiThread
    public DriverDetailActivity_ViewBinding(DriverDetailActivity target) {
        // The lookup root is the activity window's decor view, so the ids are searched across the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverDetailActivity_ViewBinding(DriverDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws here, naming the field, so the
        // failure shows at startup rather than when data arrives.
        target.driverNameValue = Utils.findRequiredViewAsType(source, R.id.driverNameValue, "field 'driverNameValue'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.idCardNoValue = Utils.findRequiredViewAsType(source, R.id.idCardNoValue, "field 'idCardNoValue'", TextView.class);
        target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phoneValue, "field 'phoneValue'", TextView.class);
        target.driverTypeTxt = Utils.findRequiredViewAsType(source, R.id.driverTypeTxt, "field 'driverTypeTxt'", TextView.class);
        target.driverLicenseValidityTxt = Utils.findRequiredViewAsType(source, R.id.driverLicenseValidityTxt, "field 'driverLicenseValidityTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverDetailActivity target = this.target;
        // Clearing twice throws, so unbind must pair with exactly one binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.driverNameValue = null;
        target.tvStatus = null;
        target.idCardNoValue = null;
        target.phoneValue = null;
        target.driverTypeTxt = null;
        target.driverLicenseValidityTxt = null;
    }
}
