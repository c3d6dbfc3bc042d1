/*
 * ButterKnife binding for EditTwoActivity. It finds a SwipeMenuRecyclerView, three TextView
 * buttons and a bottom LinearLayout in the given view tree and stores them in the activity's
 * fields. Each button gets its own debouncing listener, and all three forward the clicked view to
 * the same target.onClick(View), which tells them apart by that view. unbind nulls the fields,
 * detaches the three listeners, and throws IllegalStateException on a second call.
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

public class EditTwoActivity_ViewBinding implements Unbinder {
  private EditTwoActivity target;

  /**
   * One reference per clickable button is kept so unbind can remove each listener.
   */
  private View btnAllView;
  private View btnSyncView;
  private View btnEditView;

  public EditTwoActivity_ViewBinding(EditTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTwoActivity_ViewBinding(final EditTwoActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", SwipeMenuRecyclerView.class);
    // Each button is looked up once, cast to TextView for its field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how onClick tells btn_all, btn_sync and btn_edit apart.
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
    // llBottom gets no listener and is bound only as a field.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.rvContent = null;
    target.btnAll = null;
    target.btnSync = null;
    target.btnEdit = null;
    target.llBottom = null;

    // Listeners are removed through the saved views, because the fields were already nulled above.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnSyncView.setOnClickListener(null);
    btnSyncView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
