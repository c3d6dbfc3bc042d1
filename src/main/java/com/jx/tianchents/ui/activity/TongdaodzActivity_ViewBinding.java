/*
 * Binds the four value TextViews of a TongdaodzActivity and sends clicks on its change button to
 * onClick(). The four labels are found and cast in one step each. The button is kept here only so
 * unbind can remove its listener, and after unbind the binding cannot be used again.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class TongdaodzActivity_ViewBinding implements Unbinder {
  private TongdaodzActivity target;

  private View bjyzChangecsView;

  public TongdaodzActivity_ViewBinding(TongdaodzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TongdaodzActivity_ViewBinding(final TongdaodzActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // The button is stored only here, not on the activity, since the activity needs nothing but
    // the click.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TongdaodzActivity target = this.target;
    // A second unbind throws instead of doing nothing.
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
