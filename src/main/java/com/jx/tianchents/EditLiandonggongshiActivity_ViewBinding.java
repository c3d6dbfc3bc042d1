/*
 * Connects EditLiandonggongshiActivity's annotated fields and click handlers to views found under
 * a root view, and undoes that wiring in unbind. The constructor looks up each required view by
 * id, casts it into the activity's field, and installs debouncing listeners that forward clicks to
 * the activity. It keeps its own references to the four clickable views so unbind can clear their
 * listeners later. unbind works once; a second call throws.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditLiandonggongshiActivity_ViewBinding implements Unbinder {
  private EditLiandonggongshiActivity target;

  private View tvOkView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  @UiThread
  public EditLiandonggongshiActivity_ViewBinding(EditLiandonggongshiActivity target) {
    // Searches the window's decor view, so this only finds the views after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLiandonggongshiActivity_ViewBinding(final EditLiandonggongshiActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or of
    // the wrong type.
    target.etQishi = Utils.findRequiredViewAsType(source, R.id.et_qishi, "field 'etQishi'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tv_ok carries both annotated handlers, so one lookup serves both and one listener calls
    // both.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk', method 'onViewClicked', and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument handler runs first, then the switch-based one that validates the input
        // and finishes the activity.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_back and tv_title are bound without listeners; the back click is wired in the activity's
    // onCreate.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiandonggongshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the guard above instead of
    // touching half-cleared state.
    this.target = null;

    target.etQishi = null;
    target.tvHint = null;
    target.tvOk = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tv_back = null;
    target.tv_title = null;

    // The listeners are cleared through this class's own references because the activity's fields
    // were already nulled above.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
