/*
 * Binds the NbSuoJiActivity views by id, relying on ButterKnife's required lookups. In unbind it
 * clears the six fields and detaches the click listener, throwing if it is called a second time.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

/**
 * Binds six fields. bjyz_changecs is looked up once and serves both as the changein field and as
 * the click target for onClick.
 */
public class NbSuoJiActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null in unbind, and that null also marks the binding as already cleared.
   */
  private NbSuoJiActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it.
   */
  private View bjyzChangecsView;

  public NbSuoJiActivity_ViewBinding(NbSuoJiActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NbSuoJiActivity_ViewBinding(final NbSuoJiActivity target, View source) {
    this.target = target;

    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // inout is the only EditText here. A type mismatch makes findRequiredViewAsType throw.
    target.inout = Utils.findRequiredViewAsType(source, R.id.bjyz_inout, "field 'inout'", EditText.class);
    View view;
    // The description string covers both uses so that the error names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "field 'changein' and method 'onClick'");
    // castView checks that the view already found is a TextView before it is assigned to changein.
    target.changein = Utils.castView(view, R.id.bjyz_changecs, "field 'changein'", TextView.class);
    bjyzChangecsView = view;
    // Rapid repeat taps are dropped, so a single write is not started twice from one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NbSuoJiActivity target = this.target;
    // The first unbind takes target and nulls it, so a later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.inout = null;
    target.changein = null;

    // Detaching the listener here means a tap after unbind no longer calls onClick.
    bjyzChangecsView.setOnClickListener(null);
    bjyzChangecsView = null;
  }
}
