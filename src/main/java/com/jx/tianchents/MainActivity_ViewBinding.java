/*
 * Links MainActivity's view fields to views in its layout and routes clicks on the Wi-Fi and
 * settings buttons to MainActivity.onClick; unbind undoes all of it. The one-argument constructor
 * uses the activity window's decor view as the root for every lookup. Each required lookup fails
 * with a message naming the field if the id is absent or the view has another type.
 */
package com.jx.tianchents;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.util.widget.MyGridView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach the two click listeners it set.
   */
  private View btnWifiView;
  private View btnSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.btnEquipment = Utils.findRequiredViewAsType(source, R.id.btn_equipment, "field 'btnEquipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi, "field 'btnWifi' and method 'onClick'");
    target.btnWifi = Utils.castView(view, R.id.btn_wifi, "field 'btnWifi'", TextView.class);
    btnWifiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mainGrid must be a MyGridView, or the typed lookup fails.
    target.mainGrid = Utils.findRequiredViewAsType(source, R.id.main_grid, "field 'mainGrid'", MyGridView.class);
    target.mainScroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'mainScroll'", ScrollView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tv529Clear = Utils.findRequiredViewAsType(source, R.id.tv_529clear, "field 'tv529Clear'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.btnEquipment = null;
    target.btnWifi = null;
    target.btnSetting = null;
    target.mainGrid = null;
    target.mainScroll = null;
    target.tvHint = null;
    target.tv529Clear = null;
    target.ivDevice = null;

    // Removing the listeners stops these views from keeping a reference back to the activity
    // through the anonymous listener classes.
    btnWifiView.setOnClickListener(null);
    btnWifiView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
