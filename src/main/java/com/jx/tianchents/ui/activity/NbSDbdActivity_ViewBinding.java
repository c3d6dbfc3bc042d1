/*
 * Binds four TextViews of NbSDbdActivity and sends debounced clicks on bjyz_changecs to
 * target.onClick. The clicked view is stored so that unbind can detach its listener later.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NbSDbdActivity_ViewBinding implements Unbinder {
  private NbSDbdActivity target;

  /**
   * This reference is kept only so that unbind can remove the listener it set.
   */
  private View bjyzChangecsView;

  public NbSDbdActivity_ViewBinding(NbSDbdActivity target) {
    // The decor view serves as the lookup root, so this call needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public NbSDbdActivity_ViewBinding(final NbSDbdActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
    bjyzChangecsView = view;
    // The debouncing listener drops quick repeat clicks, so the edit screen or password dialog is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NbSDbdActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;

    // Removing the listener stops the view from still calling into the activity after unbind.
    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
