/*
 * Binds NbChuShihmmActivity's four text views, its input field and its action view, and routes
 * clicks on the action view to onClick. When no source is given, lookups use the activity's decor
 * view, and each one throws if a view is missing or has the wrong type. unbind nulls every bound
 * field, removes the click listener and throws if called twice.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbChuShihmmActivity_ViewBinding implements Unbinder {
  private NbChuShihmmActivity target;

  private View bjyzChangecsView;

  public NbChuShihmmActivity_ViewBinding(NbChuShihmmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbChuShihmmActivity_ViewBinding(final NbChuShihmmActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    target.inout = Utils.findRequiredViewAsType(source, R.id.bjyz_inout, "field 'inout'", EditText.class);
    View view;
    // The bjyz_changecs view is looked up once and serves both as the changein field and as the
    // click target; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "field 'changein' and method 'onClick'");
    target.changein = Utils.castView(view, R.id.bjyz_changecs, "field 'changein'", TextView.class);
    bjyzChangecsView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a double tap starts one write.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NbChuShihmmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.inout = null;
    target.changein = null;

    // Clearing the listener drops its reference back to the activity.
    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
