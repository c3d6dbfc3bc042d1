/*
 * Wires ChangShuchuysActivity to its layout with ButterKnife. The constructor looks up every
 * annotated view by id, casts it into the matching activity field and routes taps on btn_ok to
 * onClick through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangShuchuysActivity_ViewBinding implements Unbinder {
  private ChangShuchuysActivity target;

  private View btnOkView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public ChangShuchuysActivity_ViewBinding(ChangShuchuysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangShuchuysActivity_ViewBinding(final ChangShuchuysActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with that id, or if the view is not of the given
    // type.
    target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
    target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
    target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
    target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangShuchuysActivity target = this.target;
    // A second unbind throws, since target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzChyjyj = null;
    target.bjyzChejyj = null;
    target.bjyzChyjhj = null;
    target.bjyzChejhj = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;

    // Detaching the listener stops later taps from reaching the released activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
