/*
 * Binds SetXieYiPeiZhiActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, read and write buttons to its onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind undoes this: it nulls every bound field and detaches the three
 * click listeners.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.DropdownButton;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetXieYiPeiZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private SetXieYiPeiZhiActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View btnBackView;
  private View btnReadView;
  private View btnWriteView;

  @UiThread
  public SetXieYiPeiZhiActivity_ViewBinding(SetXieYiPeiZhiActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetXieYiPeiZhiActivity_ViewBinding(final SetXieYiPeiZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // Each listener holds the target, so the click reaches onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", TextView.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onViewClicked'");
    target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", TextView.class);
    btnWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get typed lookups only, with no click handler.
    target.btnDrop = Utils.findRequiredViewAsType(source, R.id.btn_drop, "field 'btnDrop'", DropdownButton.class);
    target.etBenJiDiZhi = Utils.findRequiredViewAsType(source, R.id.et_benJiDiZhi, "field 'etBenJiDiZhi'", EditText.class);
    target.etYouXianDiZhi = Utils.findRequiredViewAsType(source, R.id.et_youXianDiZhi, "field 'etYouXianDiZhi'", EditText.class);
    target.etWuXianDiZhi = Utils.findRequiredViewAsType(source, R.id.et_wuXianDiZhi, "field 'etWuXianDiZhi'", EditText.class);
    target.etLingMinDu = Utils.findRequiredViewAsType(source, R.id.et_lingMinDu, "field 'etLingMinDu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetXieYiPeiZhiActivity target = this.target;
    // A second unbind throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRead = null;
    target.btnWrite = null;
    target.btnDrop = null;
    target.etBenJiDiZhi = null;
    target.etYouXianDiZhi = null;
    target.etWuXianDiZhi = null;
    target.etLingMinDu = null;

    // Removing the listeners drops their references to the target activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
  }
}
