/*
 * Connects six TextView fields of an NbNowTimeFsActivity to views looked up by id under a root
 * view, and clears them again in unbind. Two fields have names that differ from their ids: ssjz
 * comes from bjyz_ssyz and change comes from bjyz_changecs.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbNowTimeFsActivity_ViewBinding implements Unbinder {
  private NbNowTimeFsActivity target;

  public NbNowTimeFsActivity_ViewBinding(NbNowTimeFsActivity target) {
    // When no root is given, the window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NbNowTimeFsActivity_ViewBinding(NbNowTimeFsActivity target, View source) {
    this.target = target;

    // If an id is missing or its view is not a TextView, findRequiredViewAsType throws.
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    target.ssjz = Utils.findRequiredViewAsType(source, R.id.bjyz_ssyz, "field 'ssjz'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.bjyz_changecs, "field 'change'", TextView.class);
  }

  @Override
  public void unbind() {
    NbNowTimeFsActivity target = this.target;
    // A second unbind call throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.ssjz = null;
    target.change = null;
  }
}
