/*
 * Connects ChangeFszsActivity to its layout. It looks up the spinner and title views by id, and it
 * forwards debounced taps on btn_ok to target.onClick. The one-argument constructor binds against
 * the activity's window decor view. unbind clears every reference and may run only once.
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

public class ChangeFszsActivity_ViewBinding implements Unbinder {
  private ChangeFszsActivity target;

  private View btnOkView;

  @UiThread
  public ChangeFszsActivity_ViewBinding(ChangeFszsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFszsActivity_ViewBinding(final ChangeFszsActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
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
    ChangeFszsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.titlename = null;

    // btnOkView is kept only so that its listener can be removed here, which stops taps reaching a
    // target whose fields are now null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
