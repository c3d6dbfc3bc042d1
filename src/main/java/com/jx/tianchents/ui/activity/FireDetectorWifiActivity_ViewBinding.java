/*
 * Wires FireDetectorWifiActivity's two EditText fields and its next button to views found under a
 * root view, which is the window's decor view when no other is given. A click on the button calls
 * the activity's no-argument onClick. unbind may run only once: it nulls target, so a second call
 * throws IllegalStateException.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class FireDetectorWifiActivity_ViewBinding implements Unbinder {
  private FireDetectorWifiActivity target;

  private View btnNext;

  public FireDetectorWifiActivity_ViewBinding(FireDetectorWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireDetectorWifiActivity_ViewBinding(FireDetectorWifiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type, so the layout must
    // contain both edit texts and the button.
    target.etWifiAddress = Utils.findRequiredViewAsType(source, R.id.et_wifi_address, "field 'etWifiAddress'", EditText.class);
    target.etWifiDump = Utils.findRequiredViewAsType(source, R.id.et_wifi_dump, "field 'etWifiDump'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FireDetectorWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWifiAddress = null;
    target.etWifiDump = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
