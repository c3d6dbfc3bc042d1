/*
 * Fills SettingXieYiZhuanFaQiActivity's view fields from a root view and sends six buttons' clicks
 * to its single onViewClicked(View). Each clickable view is also kept here so that unbind can
 * detach its listener. Bind after the content view is set, and call unbind once when the views go
 * away.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires SettingXieYiZhuanFaQiActivity's fields and click handlers to their views. Every view
 * looked up here is required, and a missing id throws when binding.
 */
public class SettingXieYiZhuanFaQiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private SettingXieYiZhuanFaQiActivity target;

  /**
   * These six hold the clickable views only so unbind can remove their listeners; views without
   * listeners need no such reference.
   */
  private View btnBackView;

  private View btnEditView;

  private View btnWriteView;

  private View btnRegisterView;

  private View btnAccessNetworkView;

  private View btnRetireNetView;

  @UiThread
  public SettingXieYiZhuanFaQiActivity_ViewBinding(SettingXieYiZhuanFaQiActivity target) {
    // Searches from the window's decor view, so this must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingXieYiZhuanFaQiActivity_ViewBinding(final SettingXieYiZhuanFaQiActivity target, View source) {
    this.target = target;

    View view;
    // The same View is cast into the field and given the listener; all six buttons call the one
    // onViewClicked, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that comes before the reset posted by the previous
    // click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onViewClicked'");
    target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", Button.class);
    btnWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as a MySwipeMenuRecyclerView; any other view type fails the
    // cast here.
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", MySwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_access_network, "field 'btnAccessNetwork' and method 'onViewClicked'");
    target.btnAccessNetwork = Utils.castView(view, R.id.btn_access_network, "field 'btnAccessNetwork'", Button.class);
    btnAccessNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retire_net, "field 'btnRetireNet' and method 'onViewClicked'");
    target.btnRetireNet = Utils.castView(view, R.id.btn_retire_net, "field 'btnRetireNet'", Button.class);
    btnRetireNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvStateAddress = Utils.findRequiredViewAsType(source, R.id.tv_state_address, "field 'tvStateAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingXieYiZhuanFaQiActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code in the activity that
    // reads them after unbind gets null.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnEdit = null;
    target.btnWrite = null;
    target.btnRegister = null;
    target.rvInformation = null;
    target.btnAccessNetwork = null;
    target.btnRetireNet = null;
    target.tvState = null;
    target.llState = null;
    target.tvStateAddress = null;

    // Each listener captures target, so it is removed from its view to drop that reference before
    // the stored view is released.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnAccessNetworkView.setOnClickListener(null);
    btnAccessNetworkView = null;
    btnRetireNetView.setOnClickListener(null);
    btnRetireNetView = null;
  }
}
