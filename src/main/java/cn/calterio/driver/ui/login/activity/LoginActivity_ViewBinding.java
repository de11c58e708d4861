/*
 * Connects LoginActivity's annotated fields and click handler to views under a root view, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns the four
 * fields, and routes clicks on the code button, login button and agreement link to onClickListener
 * through debouncing listeners. The three clicked views are kept here so unbind can clear their
 * listeners. Unbind can run only once: a second call finds target null and throws.
 */
package cn.calterio.driver.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View tvGetVCodeClickView;
    private View btnLoginView;
    private View tvAgreementView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set when this runs.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // tvGetVCode is both a field and a click target, so one lookup serves the cast and the
        // listener. findRequiredView throws if the id is absent, and its message uses the given
        // description.
        View view = Utils.findRequiredView(source, R.id.tvGetVCode, "field 'tvGetVCode' and method 'onClickListener'");
        target.tvGetVCode = Utils.castView(view, R.id.tvGetVCode, "field 'tvGetVCode'", TextView.class);
        tvGetVCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'etVCode'", EditText.class);
        target.cbxAgreement = Utils.findRequiredViewAsType(source, R.id.cbxAgreement, "field 'cbxAgreement'", CheckBox.class);
        // The login button and agreement link have no fields. Only their views are kept, so that
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickListener'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClickListener'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check.
        this.target = null;

        target.tvGetVCode = null;
        target.etMobileNumber = null;
        target.etVCode = null;
        target.cbxAgreement = null;

        // Removing the listeners stops the views from holding inner classes that reference the
        // activity.
        tvGetVCodeClickView.setOnClickListener(null);
        tvGetVCodeClickView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
