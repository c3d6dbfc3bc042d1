/*
 * Binder for NbJieSuoActivity. The constructor finds each required view by id under the given
 * root, assigns it to the activity's fields, and routes clicks on the change button to onClick
 * through a debouncing listener. unbind clears these references again and removes the listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbJieSuoActivity_ViewBinding implements Unbinder {
  private NbJieSuoActivity target;

  private View viewChangecs;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public NbJieSuoActivity_ViewBinding(NbJieSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbJieSuoActivity_ViewBinding(final NbJieSuoActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    target.inout = Utils.findRequiredViewAsType(source, R.id.bjyz_inout, "field 'inout'", EditText.class);
    // One lookup fills both the changein field and the click target. The view is kept in
    // viewChangecs so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "field 'changein' and method 'onClick'");
    target.changein = Utils.castView(view, R.id.bjyz_changecs, "field 'changein'", TextView.class);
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
    NbJieSuoActivity target = this.target;
    // unbind can run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.inout = null;
    target.changein = null;

    viewChangecs.setOnClickListener(null);
    viewChangecs = null;
  }
}
