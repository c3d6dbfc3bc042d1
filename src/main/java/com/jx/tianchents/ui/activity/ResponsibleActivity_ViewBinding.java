/*
 * Looks up ResponsibleActivity's views by id, stores them in its fields, and routes clicks on
 * btn_all, btn_sync and btn_edit to its onClick(View); unbind nulls those fields and detaches the
 * listeners again.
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

public class ResponsibleActivity_ViewBinding implements Unbinder {
  private ResponsibleActivity target;

  private View btnAllView;
  private View btnSyncView;
  private View btnEditView;

  public ResponsibleActivity_ViewBinding(ResponsibleActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResponsibleActivity_ViewBinding(final ResponsibleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the inflated layout, so the layout set
    // before binding must hold every one of these ids.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners after the target's
    // fields are cleared.
    btnAllView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the clicked
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btnSync' and method 'onClick'");
    target.btnSync = Utils.castView(view, R.id.btn_sync, "field 'btnSync'", TextView.class);
    btnSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ResponsibleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.btnAll = null;
    target.btnSync = null;
    target.btnEdit = null;
    target.llBottom = null;
    target.view = null;

    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
