/*
 * Butter Knife binding for BenJidzActivity. It fills the four text view fields from the layout and
 * routes clicks on bjyz_changecs to target.onClick(). unbind drops these references again.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class BenJidzActivity_ViewBinding implements Unbinder {
  private BenJidzActivity target;

  private View bjyzChangecsView;

  public BenJidzActivity_ViewBinding(BenJidzActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BenJidzActivity_ViewBinding(final BenJidzActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is absent or of another
    // type.
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BenJidzActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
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
