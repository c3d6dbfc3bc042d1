/*
 * Connects LinkageActivity's list, buttons, bottom bar and popup anchor view to their layout ids.
 * It routes taps on the delete, sync and edit buttons to the shared onClick(View), which branches
 * on the tapped view's id. unbind() nulls every field and detaches the three listeners, and works
 * once per binder.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LinkageActivity_ViewBinding implements Unbinder {
  private LinkageActivity target;

  private View btnAllView;

  private View btnSyncView;

  private View btnEditView;

  /**
   * With no explicit root, views are looked up in the activity window's decor view.
   */
  public LinkageActivity_ViewBinding(LinkageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkageActivity_ViewBinding(final LinkageActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", SwipeMenuRecyclerView.class);
    // Each button is looked up once and used both as the typed field and as the click source, so
    // the field and the listened view are the same object.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the single onClick can tell the three buttons apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btnSync' and method 'onClick'");
    target.btnSync = Utils.castView(view, R.id.btn_sync, "field 'btnSync'", TextView.class);
    btnSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // This plain View is the anchor used by showPop for the delete-confirmation popup.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    LinkageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.btnAll = null;
    target.btnSync = null;
    target.btnEdit = null;
    target.llBottom = null;
    target.view = null;

    // Listeners are detached so the views no longer call back into the released activity.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
