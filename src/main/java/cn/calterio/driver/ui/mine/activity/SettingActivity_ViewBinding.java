/*
 * Binds SettingActivity's version text and five menu rows under a root view. Every row's click is
 * forwarded to the same onClickListener method, which tells them apart by view id. unbind clears
 * the text field and detaches each row's listener, and it may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each row is kept in its own field only so unbind can remove its listener later.
   */
  private View rlUpdateVersionView;

  private View rlFeedBackView;

  private View rlAboutView;

  private View rlSafeServiceView;

  private View rlPrivacyPolicyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches under the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class throws at once, with a message naming the field.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    // Each of the five rows gets its own debounced listener, yet all call onClickListener with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.rlUpdateVersion, "method 'onClickListener'");
    rlUpdateVersionView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "method 'onClickListener'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'onClickListener'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSafeService, "method 'onClickListener'");
    rlSafeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacyPolicy, "method 'onClickListener'");
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the activity drop the view once the bindings are cleared.
    target.tvVersionName = null;

    // Each row's listener is removed before its field is cleared, so no row keeps a reference to
    // the activity.
    rlUpdateVersionView.setOnClickListener(null);
    rlUpdateVersionView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlSafeServiceView.setOnClickListener(null);
    rlSafeServiceView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
  }
}
