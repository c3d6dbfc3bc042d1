/*
 * Connects ChangeBaojingYzActivity to its layout through ButterKnife. The constructor finds the
 * four row containers, four input fields and the rule text by id, stores each in the activity's
 * field and forwards debounced taps on btn_ok to onClick. unbind clears all of them and removes
 * the listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeBaojingYzActivity_ViewBinding implements Unbinder {
  private ChangeBaojingYzActivity target;

  private View btnOkView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding.
   */
  public ChangeBaojingYzActivity_ViewBinding(ChangeBaojingYzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBaojingYzActivity_ViewBinding(final ChangeBaojingYzActivity target, View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
    target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
    target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
    target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.bjyz_sm, "field 'shuoming'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBaojingYzActivity target = this.target;
    // Guards against a second unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.bjyzChyjyj = null;
    target.bjyzChejyj = null;
    target.bjyzChyjhj = null;
    target.bjyzChejhj = null;
    target.shuoming = null;

    // Removing the listener keeps later taps from calling onClick on a released activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
