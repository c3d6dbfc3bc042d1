/*
 * Binds FirmwareUpdateActivity's select layout and result list to views found under a root view,
 * the window's decor view by default, and routes clicks on the three firmware buttons to its
 * onClick with the clicked view, so the activity can switch on the view id. Each button is kept in
 * its own field so unbind can detach its listener; unbind may run only once and throws if called
 * again.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View btn5130View;

  private View btn5132View;

  private View btn5142View;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target, View source) {
    this.target = target;

    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", ListView.class);
    View view;
    // The same view variable is reused for each button, so each field is set before the variable
    // is reassigned.
    view = Utils.findRequiredView(source, R.id.btn_5130, "method 'onClick'");
    btn5130View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5132, "method 'onClick'");
    btn5132View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5142, "method 'onClick'");
    btn5142View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.lvResult = null;

    // Listeners are removed before the fields are nulled, so the buttons no longer reach the
    // cleared activity.
    btn5130View.setOnClickListener(null);
    btn5130View = null;
    btn5132View.setOnClickListener(null);
    btn5132View = null;
    btn5142View.setOnClickListener(null);
    btn5142View = null;
  }
}
