/*
 * Connects BaojingYzActivity to its layout. The constructor finds four required TextViews and the
 * change button, stores the views in the activity's fields and routes button clicks to onClick().
 * unbind() undoes all of it, and only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class BaojingYzActivity_ViewBinding implements Unbinder {
  private BaojingYzActivity target;

  private View bjyzChangecsView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * binding is made.
   */
  public BaojingYzActivity_ViewBinding(BaojingYzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaojingYzActivity_ViewBinding(final BaojingYzActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaojingYzActivity target = this.target;
    // A second unbind is an error. Clearing target first means the views and the listener are
    // released only once.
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
