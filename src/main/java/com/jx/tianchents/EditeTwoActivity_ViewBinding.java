/*
 * Binds the nine views of EditeTwoActivity, including the device-type and note fields, onto its
 * fields by id and sends clicks on the OK view to onViewClicked. unbind clears all of it. Its
 * lookups run before the activity's onCreate code reads any field, because ButterKnife.bind is
 * called there first. Each lookup is required, so a layout without one of these ids fails when
 * binding rather than later with a null field.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditeTwoActivity_ViewBinding implements Unbinder {
  private EditeTwoActivity target;

  private View tvOkView;

  @UiThread
  public EditeTwoActivity_ViewBinding(EditeTwoActivity target) {
    // The window's decor view holds the whole layout, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditeTwoActivity_ViewBinding(final EditeTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etDevicetye = Utils.findRequiredViewAsType(source, R.id.et_devicetye, "field 'etDevicetye'", EditText.class);
    target.etHuilu = Utils.findRequiredViewAsType(source, R.id.et_huilu, "field 'etHuilu'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.etTongdao = Utils.findRequiredViewAsType(source, R.id.et_tongdao, "field 'etTongdao'", EditText.class);
    target.etTwoma = Utils.findRequiredViewAsType(source, R.id.et_twoma, "field 'etTwoma'", EditText.class);
    target.etZhushiHine = Utils.findRequiredViewAsType(source, R.id.et_zhushi_hine, "field 'etZhushiHine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The OK view is kept here because unbind must remove its listener after the field has been
    // cleared.
    tvOkView = view;
    // The debouncing listener stops a quick double tap from running validation and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditeTwoActivity target = this.target;
    // unbind may be called only once, since the first call sets target to null and a second call
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDevicetye = null;
    target.etHuilu = null;
    target.etDizhi = null;
    target.etTongdao = null;
    target.etTwoma = null;
    target.etZhushiHine = null;
    target.tvOk = null;
    target.tv_back = null;
    target.tv_title = null;

    // Detaching the click listener releases its hold on the activity after unbind.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
