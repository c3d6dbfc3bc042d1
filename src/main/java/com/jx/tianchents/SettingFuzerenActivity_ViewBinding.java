/*
 * Connects SettingFuzerenActivity to its layout. The constructor looks up seven views by id,
 * stores them in the activity's fields and attaches a DebouncingOnClickListener to five of them,
 * each forwarding the click to onViewClicked. It keeps its own references to those five views so
 * that unbind can detach their listeners, and unbind also sets the activity's fields to null. The
 * binding has to exist before the activity touches any of these fields.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettingFuzerenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private SettingFuzerenActivity target;

  /**
   * Only views that received a click listener are kept in fields, so unbind can remove the
   * listeners again.
   */
  private View tvAddLianxirenView;

  private View tvDelView;

  private View tvReshView;

  private View tvEditView;

  private View tvBackView;

  @UiThread
  public SettingFuzerenActivity_ViewBinding(SettingFuzerenActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingFuzerenActivity_ViewBinding(final SettingFuzerenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // description string is used in that message to name the field and method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_lianxiren, "field 'tvAddLianxiren' and method 'onViewClicked'");
    target.tvAddLianxiren = butterknife.internal.Utils.castView(view, R.id.tv_add_lianxiren, "field 'tvAddLianxiren'", TextView.class);
    tvAddLianxirenView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
    // double tap on add, delete or refresh reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the title get no listener, so they are bound directly by type and no extra view
    // reference is kept.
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
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    SettingFuzerenActivity target = this.target;
    // A second call fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddLianxiren = null;
    target.rvLianxiren = null;
    target.tvDel = null;
    target.tvResh = null;
    target.tv_edit = null;
    target.tv_title = null;
    target.tv_back = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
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
