/*
 * Binder for NbMoShiszActivity. It assigns the four required text rows from the given root and
 * attaches a debouncing click listener that calls onClick to the change button. unbind nulls the
 * rows and removes the listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbMoShiszActivity_ViewBinding implements Unbinder {
  private NbMoShiszActivity target;

  private View viewChangecs;

  /**
   * The root is the window's decor view, so this constructor must run after the content view is
   * set.
   */
  public NbMoShiszActivity_ViewBinding(NbMoShiszActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbMoShiszActivity_ViewBinding(final NbMoShiszActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // Only the listener is bound for this id. The view is kept in viewChangecs so unbind can clear
    // it.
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
    NbMoShiszActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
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
