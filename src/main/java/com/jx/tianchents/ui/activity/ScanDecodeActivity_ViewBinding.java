/*
 * Binds ScanDecodeActivity's rvContent by id and routes clicks on btn_ok to its no-argument
 * onClick; unbind clears that field and the listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ScanDecodeActivity_ViewBinding implements Unbinder {
  private ScanDecodeActivity target;

  private View btnOkView;

  public ScanDecodeActivity_ViewBinding(ScanDecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanDecodeActivity_ViewBinding(final ScanDecodeActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // btn_ok has no field in the activity, so the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanDecodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
