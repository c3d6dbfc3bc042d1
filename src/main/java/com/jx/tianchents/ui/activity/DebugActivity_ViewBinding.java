/*
 * Binds DebugActivity's six text views by id and sends debounced clicks on btn_back and btn_debug
 * to its onClick(View), which tells them apart by view id. unbind clears the fields, detaches both
 * listeners and throws if the bindings were already cleared.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * Button views are held here only so unbind can remove their listeners.
   */
  private View btnBackView;

  private View btnDebugView;

  public DebugActivity_ViewBinding(DebugActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class; tvSignalIntensityT
    // is bound here even though showDebugInfo makes it visible only in some cases.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSignalIntensity = Utils.findRequiredViewAsType(source, R.id.tv_signal_intensity, "field 'tvSignalIntensity'", TextView.class);
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
    target.tvSignalIntensityT = Utils.findRequiredViewAsType(source, R.id.tv_signal_intensity_t, "field 'tvSignalIntensityT'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_debug, "method 'onClick'");
    btnDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the exception above.
    this.target = null;

    target.tvState = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvSignalIntensity = null;
    target.tvEdition = null;
    target.tvSignalIntensityT = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDebugView.setOnClickListener(null);
    btnDebugView = null;
  }
}
