/*
 * Binds ChangeNbCxlxActivity's spinner and title fields to views found by id, and it calls
 * target.onClick for debounced btn_ok taps. The constructor that takes only the target uses the
 * window's decor view as the root to search. unbind detaches the listener and nulls every field,
 * and it must be called only once.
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

public class ChangeNbCxlxActivity_ViewBinding implements Unbinder {
  private ChangeNbCxlxActivity target;

  private View btnOkView;

  @UiThread
  public ChangeNbCxlxActivity_ViewBinding(ChangeNbCxlxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNbCxlxActivity_ViewBinding(final ChangeNbCxlxActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // The debouncing listener ignores a tap that comes right after another, so one quick double
    // tap yields one onClick.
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
    ChangeNbCxlxActivity target = this.target;
    // Throws on a repeated unbind, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.titlename = null;

    // Detaching the listener through the saved view keeps taps from calling onClick on a target
    // whose bound fields are null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
