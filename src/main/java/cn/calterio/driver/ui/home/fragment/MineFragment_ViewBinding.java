/*
 * Connects MineFragment's annotated fields and click handler to the views of its inflated layout
 * and releases them again on unbind. The constructor looks up every view by id, writes the five
 * display views into the fragment's fields, and gives each of the seven clickable rows a listener
 * that forwards to onViewClick. Each clickable view is also kept here so unbind can detach its
 * listener. unbind clears the target first, so a second call fails fast.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;

/**
 * ButterKnife binding object for one MineFragment view; it holds the fragment as target until
 * unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these exact views.
   */
  private View tvCreditRatingView;
  private View tvTruckManagerView;
  private View tvDriverManagerView;
  private View tvBankCardView;
  private View tvContactServiceView;
  private View tvSettingView;
  private View btnLoginOutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // description string names the field or method in that message.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.userLevelTxt = Utils.findRequiredViewAsType(source,R.id.userLevelTxt,"field 'userLevelTxt'",TextView.class);
    target.userStatusTxt = Utils.findRequiredViewAsType(source,R.id.userStatusTxt,"field 'userStatusTxt'",TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCreditRating, "method 'onViewClick'");
    tvCreditRatingView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onViewClick, which picks the action from the clicked
        // view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTruckManager, "method 'onViewClick'");
    tvTruckManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDriverManager, "method 'onViewClick'");
    tvDriverManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankCard, "method 'onViewClick'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactService, "method 'onViewClick'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onViewClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "method 'onViewClick'");
    btnLoginOutView = view;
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
    MineFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so later calls see the cleared state.
    this.target = null;

    // Nulls the fragment's view fields so it holds no references to the destroyed view hierarchy.
    target.vFill = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.userLevelTxt = null;
    target.userStatusTxt = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // fragment.
    tvCreditRatingView.setOnClickListener(null);
    tvCreditRatingView = null;
    tvTruckManagerView.setOnClickListener(null);
    tvTruckManagerView = null;
    tvDriverManagerView.setOnClickListener(null);
    tvDriverManagerView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
  }
}
