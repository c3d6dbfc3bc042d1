/*
 * Binds the four text views of NbChengxlxActivity and routes clicks on the bjyz_changecs view to
 * its onClick. When no source is given, lookups use the activity's decor view, and each one throws
 * if a view is missing or has the wrong type. The clicked view is kept in a field so unbind can
 * remove its listener. unbind nulls every bound field and throws if called a second time.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbChengxlxActivity_ViewBinding implements Unbinder {
  private NbChengxlxActivity target;

  private View bjyzChangecsView;

  public NbChengxlxActivity_ViewBinding(NbChengxlxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbChengxlxActivity_ViewBinding(final NbChengxlxActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NbChengxlxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    // Removing the listener drops its hold on the activity through target.
    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
