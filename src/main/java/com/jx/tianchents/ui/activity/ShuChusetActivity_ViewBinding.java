/*
 * Binds the eight scsz1–scsz8 TextViews of a ShuChusetActivity and sends clicks on any of them to
 * its single onViewClicked(View) handler. The constructor finds each view under a root, stores it
 * in the activity's field and in a field of its own here, and attaches a debounced listener.
 * unbind reverses this: it clears the activity's fields, removes the listeners and drops its own
 * references. A binding can be cleared only once, and a second unbind throws.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ShuChusetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value here marks the binding as cleared, and that is what the
   * guard in unbind tests.
   */
  private ShuChusetActivity target;

  /**
   * Kept only so unbind can remove the listener. The activity's own scsz1 field is set to null
   * before the listeners are removed, so the binding needs its own reference.
   */
  private View scsz1View;
  private View scsz2View;
  private View scsz3View;
  private View scsz4View;
  private View scsz5View;
  private View scsz6View;
  private View scsz7View;
  private View scsz8View;

  /**
   * Uses the window's decor view as the root, so all eight ids must already be in the activity's
   * content. Call this after setContentView.
   */
  public ShuChusetActivity_ViewBinding(ShuChusetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShuChusetActivity_ViewBinding(final ShuChusetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.scsz1 is not found under source, and the description string
    // names the field and method in the error. A layout missing any of the eight ids therefore
    // fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.scsz1, "field 'scsz1' and method 'onViewClicked'");
    target.scsz1 = Utils.castView(view, R.id.scsz1, "field 'scsz1'", TextView.class);
    scsz1View = view;
    // The debouncing listener ignores a rapid second tap. All eight views share onViewClicked,
    // which gets the clicked view so it can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz2, "field 'scsz2' and method 'onViewClicked'");
    target.scsz2 = Utils.castView(view, R.id.scsz2, "field 'scsz2'", TextView.class);
    scsz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz3, "field 'scsz3' and method 'onViewClicked'");
    target.scsz3 = Utils.castView(view, R.id.scsz3, "field 'scsz3'", TextView.class);
    scsz3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz4, "field 'scsz4' and method 'onViewClicked'");
    target.scsz4 = Utils.castView(view, R.id.scsz4, "field 'scsz4'", TextView.class);
    scsz4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz5, "field 'scsz5' and method 'onViewClicked'");
    target.scsz5 = Utils.castView(view, R.id.scsz5, "field 'scsz5'", TextView.class);
    scsz5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz6, "field 'scsz6' and method 'onViewClicked'");
    target.scsz6 = Utils.castView(view, R.id.scsz6, "field 'scsz6'", TextView.class);
    scsz6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz7, "field 'scsz7' and method 'onViewClicked'");
    target.scsz7 = Utils.castView(view, R.id.scsz7, "field 'scsz7'", TextView.class);
    scsz7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scsz8, "field 'scsz8' and method 'onViewClicked'");
    target.scsz8 = Utils.castView(view, R.id.scsz8, "field 'scsz8'", TextView.class);
    scsz8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShuChusetActivity target = this.target;
    // A second call to unbind on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scsz1 = null;
    target.scsz2 = null;
    target.scsz3 = null;
    target.scsz4 = null;
    target.scsz5 = null;
    target.scsz6 = null;
    target.scsz7 = null;
    target.scsz8 = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    scsz1View.setOnClickListener(null);
    scsz1View = null;
    scsz2View.setOnClickListener(null);
    scsz2View = null;
    scsz3View.setOnClickListener(null);
    scsz3View = null;
    scsz4View.setOnClickListener(null);
    scsz4View = null;
    scsz5View.setOnClickListener(null);
    scsz5View = null;
    scsz6View.setOnClickListener(null);
    scsz6View = null;
    scsz7View.setOnClickListener(null);
    scsz7View = null;
    scsz8View.setOnClickListener(null);
    scsz8View = null;
  }
}
