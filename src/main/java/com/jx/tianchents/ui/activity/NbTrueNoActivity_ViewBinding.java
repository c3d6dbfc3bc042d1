/*
 * ButterKnife binder: the constructor finds each of the five TextViews in the source view and
 * stores it in the activity's field, and unbind sets those fields back to null, which may be done
 * only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbTrueNoActivity_ViewBinding implements Unbinder {
  private NbTrueNoActivity target;

  public NbTrueNoActivity_ViewBinding(NbTrueNoActivity target) {
    // With no view given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NbTrueNoActivity_ViewBinding(NbTrueNoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name labels that
    // error.
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    target.changecs = Utils.findRequiredViewAsType(source, R.id.bjyz_changecs, "field 'changecs'", TextView.class);
  }

  @Override
  public void unbind() {
    NbTrueNoActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.changecs = null;
  }
}
