/*
 * Does the same wiring for SettingTwociMaActivity: its refresh, delete, sync, edit and back views
 * are cast into its fields and send clicks to its onViewClicked, and its list view is bound
 * without a listener. Unlike the SettingLianDongActivity binding, it binds no title view. unbind
 * clears each field and listener once; a second call throws IllegalStateException.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettingTwociMaActivity_ViewBinding implements Unbinder {
  private SettingTwociMaActivity target;

  private View tvRefreshLianxirenView;
  private View tvDelView;
  private View tvReshView;
  private View tvEditView;
  private View tvBackView;

  @UiThread
  public SettingTwociMaActivity_ViewBinding(SettingTwociMaActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTwociMaActivity_ViewBinding(final SettingTwociMaActivity target, View source) {
    this.target = target;

    View view;
    // The refresh view takes the place the add view has in the other binding, and it sends clicks
    // to the same onViewClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_refresh_lianxiren, "field 'tv_refresh_lianxiren' and method 'onViewClicked'");
    target.tv_refresh_lianxiren = butterknife.internal.Utils.castView(view, R.id.tv_refresh_lianxiren, "field 'tv_refresh_lianxiren'", TextView.class);
    tvRefreshLianxirenView = view;
    // Each listener is created per view but forwards to one shared handler, so the activity tells
    // the clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast only; with no listener, there is nothing for unbind to detach.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTwociMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check makes a repeated unbind throw instead of clearing
    // twice.
    this.target = null;

    target.tv_refresh_lianxiren = null;
    target.rvLianxiren = null;
    target.tvDel = null;
    target.tvResh = null;
    target.tv_edit = null;
    target.tv_back = null;

    // Detaching listeners before dropping the views ensures the views stop holding listeners that
    // capture target.
    tvRefreshLianxirenView.setOnClickListener(null);
    tvRefreshLianxirenView = null;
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
