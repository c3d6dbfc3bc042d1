/*
 * Looks up FengShanZsActivity's four text views and stores them in its fields. It routes clicks on
 * bjyz_changecs to the activity's onClick through a debouncing listener, and unbind clears the
 * fields and that listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class FengShanZsActivity_ViewBinding implements Unbinder {
  private FengShanZsActivity target;

  private View viewChangecs;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public FengShanZsActivity_ViewBinding(FengShanZsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FengShanZsActivity_ViewBinding(final FengShanZsActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // This view only carries the click handler and is not stored on the activity. It is kept here
    // so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    viewChangecs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FengShanZsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    viewChangecs.setOnClickListener(null);
    viewChangecs = null;
  }
}
