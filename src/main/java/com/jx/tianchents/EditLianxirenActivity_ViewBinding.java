/*
 * Binds the views of EditLianxirenActivity onto its fields by resource id and sends clicks on the
 * OK view to onViewClicked. unbind clears all of this again. The one-argument constructor searches
 * the whole window and hands off to the two-argument one, which does the lookups. unbind may run
 * only once per binding.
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

public class EditLianxirenActivity_ViewBinding implements Unbinder {
  private EditLianxirenActivity target;

  private View tvOkView;

  @UiThread
  public EditLianxirenActivity_ViewBinding(EditLianxirenActivity target) {
    // The decor view is the root of the whole window, so the activity must have set its content
    // view before this runs, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLianxirenActivity_ViewBinding(final EditLianxirenActivity target, View source) {
    this.target = target;

    View view;
    target.etQishi = Utils.findRequiredViewAsType(source, R.id.et_qishi, "field 'etQishi'", EditText.class);
    target.etZhongzhi = Utils.findRequiredViewAsType(source, R.id.et_zhongzhi, "field 'etZhongzhi'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The view is kept so that unbind can detach the listener it gets next.
    tvOkView = view;
    // The debouncing listener stops quick repeated taps from each running onViewClicked.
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
    EditLianxirenActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null after the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQishi = null;
    target.etZhongzhi = null;
    target.etPhone = null;
    target.tvOk = null;
    target.tv_back = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds on to it.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
