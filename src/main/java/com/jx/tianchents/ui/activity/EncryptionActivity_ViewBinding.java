/*
 * Looks up EncryptionActivity's three views in the layout and stores them in its fields. It routes
 * clicks on btn_ok to the activity's onClick through a debouncing listener, and unbind reverses
 * all of this.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class EncryptionActivity_ViewBinding implements Unbinder {
  private EncryptionActivity target;

  private View btnOkView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public EncryptionActivity_ViewBinding(EncryptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EncryptionActivity_ViewBinding(final EncryptionActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    // The button is kept so that unbind can detach its click listener.
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EncryptionActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnOk = null;
    target.rvContent = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
