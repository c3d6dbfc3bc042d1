/*
 * Connects ChangePswActivity's annotated fields to views in its layout by id, and forwards clicks
 * on the OK button to onClick. unbind undoes the field assignments and the listener, and it may
 * run only once per binding.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ChangePswActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnOk;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The layout must
    // therefore contain all ten views and the button.
    target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
    target.sjm = Utils.findRequiredViewAsType(source, R.id.bjyz_sjm, "field 'sjm'", EditText.class);
    target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
    target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
    target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.content_ll5, "field 'll5'", LinearLayout.class);
    btnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // The debouncing listener drops taps that follow each other too quickly, so one tap reaches
    // onClick only once.
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzChyjyj = null;
    target.sjm = null;
    target.bjyzChejyj = null;
    target.bjyzChyjhj = null;
    target.bjyzChejhj = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are already
    // null.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
