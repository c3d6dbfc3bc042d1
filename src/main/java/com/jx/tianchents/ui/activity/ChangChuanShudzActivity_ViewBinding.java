package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

/**
 * Binds all four rows and the OK button. Every id must exist in the layout, even for rows the
 * activity hides, or binding throws.
 */
public class ChangChuanShudzActivity_ViewBinding implements Unbinder {
  private ChangChuanShudzActivity target;

  private View btnOk;

  /**
   * Looks up views in the whole window, so it only works after setContentView.
   */
  public ChangChuanShudzActivity_ViewBinding(ChangChuanShudzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangChuanShudzActivity_ViewBinding(final ChangChuanShudzActivity target, View source) {
    this.target = target;

    target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
    target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
    target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
    target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
    btnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangChuanShudzActivity target = this.target;
    // A second unbind throws instead of passing silently.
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

    // Detaches the listener so the button no longer holds the activity.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
