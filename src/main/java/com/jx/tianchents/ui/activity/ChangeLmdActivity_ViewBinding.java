/*
 * Wires ChangeLmdActivity's spinner and title fields to their views by id and routes debounced
 * btn_ok taps to target.onClick. The single-argument constructor uses the activity's decor view as
 * the source. unbind releases the target, the fields and the click listener, and it can be called
 * only once.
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

public class ChangeLmdActivity_ViewBinding implements Unbinder {
  private ChangeLmdActivity target;

  private View btnOkView;

  @UiThread
  public ChangeLmdActivity_ViewBinding(ChangeLmdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLmdActivity_ViewBinding(final ChangeLmdActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // Taps that follow each other too closely are discarded, so onClick runs once for a quick
    // double tap.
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
    ChangeLmdActivity target = this.target;
    // Calling unbind again throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.titlename = null;

    // The stored button reference lets the listener be detached, so no tap reaches the target
    // after its fields are nulled.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
