/*
 * Connects SettingLianDongActivity's annotated fields to views in its layout and routes clicks on
 * the add, delete, sync, edit and back views to its onViewClicked. The constructor looks up each
 * view in source, casts it into the activity's field, and keeps the clickable views so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettingLianDongActivity_ViewBinding implements Unbinder {
  private SettingLianDongActivity target;

  private View tvAddLianxirenView;
  private View tvDelView;
  private View tvReshView;
  private View tvEditView;
  private View tvBackView;

  @UiThread
  public SettingLianDongActivity_ViewBinding(SettingLianDongActivity target) {
    // The one-argument form searches the window's decor view, so it needs the layout set first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLianDongActivity_ViewBinding(final SettingLianDongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; the text names both the
    // field and the method that depend on the view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_lianxiren, "field 'tvAddLianxiren' and method 'onViewClicked'");
    target.tvAddLianxiren = butterknife.internal.Utils.castView(view, R.id.tv_add_lianxiren, "field 'tvAddLianxiren'", TextView.class);
    tvAddLianxirenView = view;
    // Every clickable view gets its own DebouncingOnClickListener, and each forwards to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and title views get no click listener, so they are not kept for unbind.
    target.rvLianxiren = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_lianxiren, "field 'rvLianxiren'", SwipeMenuRecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = butterknife.internal.Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_resh, "field 'tvResh' and method 'onViewClicked'");
    target.tvResh = butterknife.internal.Utils.castView(view, R.id.tv_resh, "field 'tvResh'", TextView.class);
    tvReshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = butterknife.internal.Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = butterknife.internal.Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLianDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception above.
    this.target = null;

    target.tvAddLianxiren = null;
    target.rvLianxiren = null;
    target.tvDel = null;
    target.tvResh = null;
    target.tv_edit = null;
    target.tv_back = null;
    target.tv_title = null;

    // Listeners are removed before the views are dropped, so the views stop holding listeners that
    // capture target.
    tvAddLianxirenView.setOnClickListener(null);
    tvAddLianxirenView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvReshView.setOnClickListener(null);
    tvReshView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
