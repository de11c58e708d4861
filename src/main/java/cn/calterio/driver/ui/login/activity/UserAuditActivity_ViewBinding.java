/*
 * Connects UserAuditActivity's six view fields and its onUploadClick handler to views under a root
 * view, and unbinds them. The toolbar right button, both upload rows and the next button each get
 * a debouncing listener that forwards to onUploadClick, whose switch tells them apart by id. The
 * four clicked views are kept so unbind can detach their listeners. Target is cleared first, so
 * unbind works once and throws on a second call.
 */
package cn.calterio.driver.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

public class UserAuditActivity_ViewBinding implements Unbinder {

    private UserAuditActivity target;

    private View toolBarRightView;
    private View frontUploadView;
    private View backUploadView;
    private View nextView;

    @UiThread
    public UserAuditActivity_ViewBinding(UserAuditActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAuditActivity_ViewBinding(final UserAuditActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view has another type, so the
        // layout must contain all of these views.
        target.ivIdCardFrontContent = Utils.findRequiredViewAsType(source, R.id.ivIdCardFrontContent, "field 'ivIdCardFrontContent'", ImageView.class);
        target.ivIdCardBackContent = Utils.findRequiredViewAsType(source, R.id.ivIdCardBackContent, "field 'ivIdCardBackContent'", ImageView.class);
        target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.etIdCardName, "field 'etIdCardName'", EditText.class);
        target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.etIdCardNo, "field 'etIdCardNo'", EditText.class);
        target.tvIdCardValidDate = Utils.findRequiredViewAsType(source, R.id.tvIdCardValidDate, "field 'tvIdCardValidDate'", TextView.class);
        // tv_right is both the toolBarRightBtn field and a click target, so one lookup is cast for
        // the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'toolBarRightBtn' and method 'onUploadClick'");
        target.toolBarRightBtn = Utils.castView(view, R.id.tv_right, "field 'toolBarRightBtn'", TextView.class);
        toolBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUploadClick(clickedView);
            }
        });
        // The upload rows and the next button have no fields. Their views are kept only so unbind
        // can detach them.
        view = Utils.findRequiredView(source, R.id.rlIdCardFrontUploadInfo, "method 'onUploadClick'");
        frontUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUploadClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlIdCardBackUploadInfo, "method 'onUploadClick'");
        backUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUploadClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onUploadClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUploadClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAuditActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIdCardFrontContent = null;
        target.ivIdCardBackContent = null;
        target.etIdCardName = null;
        target.etIdCardNo = null;
        target.tvIdCardValidDate = null;
        // Nulling the fields drops the activity's references to its views.
        target.toolBarRightBtn = null;

        // Detaching the listeners drops the views' references back to the activity through the
        // listener classes.
        toolBarRightView.setOnClickListener(null);
        toolBarRightView = null;
        frontUploadView.setOnClickListener(null);
        frontUploadView = null;
        backUploadView.setOnClickListener(null);
        backUploadView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
