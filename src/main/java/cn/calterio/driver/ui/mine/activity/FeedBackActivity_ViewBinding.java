/*
 * Binds FeedBackActivity's text field and submit button under a root view, forwards button clicks
 * to onSubmitClick, and releases both in unbind.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the root, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws at once, with a message that names the field.
    target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.etFeedBackContent, "field 'etFeedBackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    btnSubmitView = view;
    // Debouncing drops a second tap that comes before the first is handled, which keeps one
    // feedback from being sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedBackContent = null;

    btnSubmitView.setOnClickListener(null);
    // The listener is removed first so the button no longer holds the activity.
    btnSubmitView = null;
  }
}
