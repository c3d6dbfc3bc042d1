/*
 * Connects SetTiaoShiActivity's annotated fields and click method to views in its layout;
 * ButterKnife.bind(this) uses this class for that activity. The constructor looks up each id in
 * the source view, failing if a required view is missing or of the wrong type. It stores each view
 * in the target's fields and routes clicks on the back and debug buttons to onViewClicked. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetTiaoShiActivity_ViewBinding implements Unbinder {
  private SetTiaoShiActivity target;

  /**
   * Kept so unbind can detach the listener set on it, as is btnDebugView.
   */
  private View btnBackView;

  private View btnDebugView;

  @UiThread
  public SetTiaoShiActivity_ViewBinding(SetTiaoShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTiaoShiActivity_ViewBinding(final SetTiaoShiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_back is absent, with the description string in the error
    // message; castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the main thread
    // re-enables them, so a quick double tap reaches onViewClicked once, before the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_debug, "field 'btnDebug' and method 'onViewClicked'");
    target.btnDebug = Utils.castView(view, R.id.btn_debug, "field 'btnDebug'", Button.class);
    btnDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSignalIntensity = Utils.findRequiredViewAsType(source, R.id.tv_signal_intensity, "field 'tvSignalIntensity'", TextView.class);
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTiaoShiActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDebug = null;
    target.tvState = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvSignalIntensity = null;
    target.tvEdition = null;

    // Clearing the listeners drops the anonymous listeners' references to the target activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDebugView.setOnClickListener(null);
    btnDebugView = null;
  }
}
