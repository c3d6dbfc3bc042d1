/*
 * Binds the four TextViews of NbTongDaoslActivity and sends debounced taps on bjyz_changecs to
 * target.onClick. Like the other bindings, unbind clears the fields and detaches the listener, and
 * it can run only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbTongDaoslActivity_ViewBinding implements Unbinder {
  private NbTongDaoslActivity target;

  /**
   * Holds the clicked view only so that its listener can be removed in unbind.
   */
  private View bjyzChangecsView;

  public NbTongDaoslActivity_ViewBinding(NbTongDaoslActivity target) {
    // Without an explicit root, lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NbTongDaoslActivity_ViewBinding(final NbTongDaoslActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view;
    // If bjyz_changecs is missing from the layout, the description is used in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    // Taps that follow one another quickly are merged into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NbTongDaoslActivity target = this.target;
    // Once the target has been cleared, unbind refuses to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
