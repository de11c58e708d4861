/*
 * Binds a handwriting dialog's views: it looks up the board view and hands it to the dialog, and
 * wires the rewrite and confirm buttons to the dialog's onClick. The two-argument constructor does
 * the lookups, and unbind later undoes them. Any required view missing from the layout makes the
 * constructor fail at once rather than leaving a null field.
 */
package cn.calterio.driver.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calterio.driver.R;
import cn.calterio.driver.widget.HandwritingBoardView;

public class WrittenViewDialog_ViewBinding implements Unbinder {
  private WrittenViewDialog target;

  private View view2131296313;

  private View view2131296306;

  @UiThread
  public WrittenViewDialog_ViewBinding(WrittenViewDialog target) {
    // Searches from the dialog window's decor view, so the dialog must already have a window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenViewDialog_ViewBinding(final WrittenViewDialog target, View source) {
    this.target = target;

    View view;
    target.writtenView = Utils.findRequiredViewAsType(source, R.id.writtenView, "field 'writtenView'", HandwritingBoardView.class);
    view = Utils.findRequiredView(source, R.id.btnRewrite, "method 'onClick'");
    view2131296313 = view;
    // Both buttons feed the same onClick, so the dialog tells them apart by the clicked view's id;
    // the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenViewDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writtenView = null;

    // Removing the listeners stops the buttons from keeping a reference to the dialog after
    // unbind.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
