/*
 * Wires BankCardEditActivity to its layout. The constructor looks up the five text fields and the
 * submit button in the given root, which defaults to the window's decor view, and routes submit
 * clicks to onViewClick. unbind reverses this by nulling the fields, detaching the click listener
 * and dropping the kept button reference; it may run only once.
 */
package cn.calterio.driver.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class BankCardEditActivity_ViewBinding implements Unbinder {
    private BankCardEditActivity target;

    /**
     * Holds the submit button so unbind can remove its click listener.
     */
    private View view2131296315;

    @UiThread
    public BankCardEditActivity_ViewBinding(BankCardEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardEditActivity_ViewBinding(final BankCardEditActivity target, View source) {
        this.target = target;

        View view;
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", EditText.class);
        target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.etAccountNo, "field 'etAccountNo'", EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
        target.etSubBranch = Utils.findRequiredViewAsType(source, R.id.etSubBranch, "field 'etSubBranch'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        view2131296315 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its next
        // posted task, so one quick double tap calls onViewClick once.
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
        BankCardEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccountName = null;
        target.etAccountNo = null;
        target.etBankName = null;
        target.etSubBranch = null;
        target.etRemark = null;

        // Removing the listener stops a later tap from reaching the activity after its fields are
        // gone.
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
    }
}
