/*
 * Attaches ChangeNbLiuCkgActivity's spinner and title fields to their views by id, and it forwards
 * debounced btn_ok taps to target.onClick. The target-only constructor searches the activity
 * window's decor view. unbind undoes all of this: it clears the target, nulls both fields and
 * removes the click listener. A second unbind is rejected.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeNbLiuCkgActivity_ViewBinding implements Unbinder {
  private ChangeNbLiuCkgActivity target;

  private View btnOkView;

  @UiThread
  public ChangeNbLiuCkgActivity_ViewBinding(ChangeNbLiuCkgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNbLiuCkgActivity_ViewBinding(final ChangeNbLiuCkgActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNbLiuCkgActivity target = this.target;
    // Because the first unbind set target to null, calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.titlename = null;

    // The button view is kept only so that its listener can be removed here, which prevents taps
    // from reaching a target whose fields have been cleared.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
