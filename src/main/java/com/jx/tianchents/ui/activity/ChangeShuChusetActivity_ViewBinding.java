/*
 * Binds ChangeShuChusetActivity's two spinners, label and row to views by id, and routes OK clicks
 * to onClick. unbind clears the fields and the listener again, and a second unbind call throws.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeShuChusetActivity_ViewBinding implements Unbinder {
  private ChangeShuChusetActivity target;

  private View btnOk;

  public ChangeShuChusetActivity_ViewBinding(ChangeShuChusetActivity target) {
    // Searches under the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShuChusetActivity_ViewBinding(final ChangeShuChusetActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's type differs, so the layout must
    // provide all four views.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'tv1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spin_spiner2, "field 'spinner2'", AppCompatSpinner.class);
    btnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // Taps repeated too quickly are filtered out before onClick is called.
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeShuChusetActivity target = this.target;
    // Once target has been set to null, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.tv1 = null;
    target.line2 = null;
    target.spinner2 = null;

    // Removing the listener keeps later taps from reaching the unbound activity.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
