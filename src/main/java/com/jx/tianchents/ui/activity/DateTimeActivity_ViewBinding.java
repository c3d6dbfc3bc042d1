/*
 * Binds DateTimeActivity's four text views by id and routes debounced clicks on bjyz_changecs to
 * its no-argument onClick; unbind clears those fields and the listener, and throws if called a
 * second time.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class DateTimeActivity_ViewBinding implements Unbinder {
  private DateTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View bjyzChangecsView;

  public DateTimeActivity_ViewBinding(DateTimeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DateTimeActivity_ViewBinding(final DateTimeActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DateTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
