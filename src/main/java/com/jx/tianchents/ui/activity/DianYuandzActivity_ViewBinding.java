/*
 * ButterKnife binding for DianYuandzActivity. The constructor finds four TextViews in the given
 * view tree, stores them in the activity's fields, and routes clicks on bjyz_changecs to
 * target.onClick through a debouncing listener. unbind nulls those fields and removes the
 * listener, and throws IllegalStateException if called twice.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class DianYuandzActivity_ViewBinding implements Unbinder {
  private DianYuandzActivity target;

  private View changecsView;

  public DianYuandzActivity_ViewBinding(DianYuandzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianYuandzActivity_ViewBinding(final DianYuandzActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // bjyz_changecs is bound only for its click, with no field in the activity, so there is no
    // castView step.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    changecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DianYuandzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    // changecsView keeps the clicked view so its listener can be detached even though the activity
    // holds no field for it.
    changecsView.setOnClickListener(null);
    changecsView = null;
  }
}
