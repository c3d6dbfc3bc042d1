/*
 * Connects LingmdActivity's four sensitivity TextViews to their layout ids and routes taps on
 * bjyz_changecs to its onClick(). The constructor fills the fields, and unbind() clears them along
 * with the click listener. Each binder works for a single bind/unbind cycle.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class LingmdActivity_ViewBinding implements Unbinder {
  private LingmdActivity target;

  private View bjyzChangecsView;

  /**
   * With no explicit root, views are looked up in the activity window's decor view.
   */
  public LingmdActivity_ViewBinding(LingmdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingmdActivity_ViewBinding(final LingmdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is "required", so a layout missing any of these ids fails at bind time and not
    // later with a null field.
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    // The debouncing listener drops taps that come in quick succession, so only one
    // ChangeLmdActivity launch results from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LingmdActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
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
