/*
 * Wires ConfigureInformationActivity to its layout. The constructor looks up twenty views by
 * resource id and stores them in the activity's fields. It then attaches debounced click listeners
 * to five buttons, and all five call the activity's single onClick(View). The button views are
 * kept in this object's own fields so that unbind can detach their listeners; unbind also clears
 * every activity field and may run only once. Construction must follow setContentView, since each
 * lookup is required and fails when the id is absent from the inflated view tree.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;
import com.jx.tianchents.util.DropdownButton;

public class ConfigureInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ConfigureInformationActivity target;

  /**
   * Held only so unbind can remove the listener; the activity gets no field for these button
   * views.
   */
  private View btnStateView;

  private View btnCancelView;

  private View btnAllView;

  private View btnReadView;

  private View btnWriteView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole content set by
   * setContentView.
   */
  public ConfigureInformationActivity_ViewBinding(ConfigureInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigureInformationActivity_ViewBinding(final ConfigureInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.btnDrop = Utils.findRequiredViewAsType(source, R.id.btn_drop, "field 'btnDrop'", DropdownButton.class);
    target.etBenJiDiZhi = Utils.findRequiredViewAsType(source, R.id.et_benJiDiZhi, "field 'etBenJiDiZhi'", EditText.class);
    target.etYouXianDiZhi = Utils.findRequiredViewAsType(source, R.id.et_youXianDiZhi, "field 'etYouXianDiZhi'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etLingMinDu = Utils.findRequiredViewAsType(source, R.id.et_lingMinDu, "field 'etLingMinDu'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etWuXianHuiLu = Utils.findRequiredViewAsType(source, R.id.et_wuXianHuiLu, "field 'etWuXianHuiLu'", EditText.class);
    target.etBanben = Utils.findRequiredViewAsType(source, R.id.et_banben, "field 'etBanben'", EditText.class);
    target.rbHj1 = Utils.findRequiredViewAsType(source, R.id.rb_hj1, "field 'rbHj1'", RadioButton.class);
    target.rbHj2 = Utils.findRequiredViewAsType(source, R.id.rb_hj2, "field 'rbHj2'", RadioButton.class);
    target.rbHj3 = Utils.findRequiredViewAsType(source, R.id.rb_hj3, "field 'rbHj3'", RadioButton.class);
    target.rbHj4 = Utils.findRequiredViewAsType(source, R.id.rb_hj4, "field 'rbHj4'", RadioButton.class);
    target.rbGz1 = Utils.findRequiredViewAsType(source, R.id.rb_gz1, "field 'rbGz1'", RadioButton.class);
    target.rbGz2 = Utils.findRequiredViewAsType(source, R.id.rb_gz2, "field 'rbGz2'", RadioButton.class);
    target.rbGz3 = Utils.findRequiredViewAsType(source, R.id.rb_gz3, "field 'rbGz3'", RadioButton.class);
    target.rbGz4 = Utils.findRequiredViewAsType(source, R.id.rb_gz4, "field 'rbGz4'", RadioButton.class);
    target.rbZj = Utils.findRequiredViewAsType(source, R.id.rb_zj, "field 'rbZj'", RadioButton.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rgContent'", RadioGroup.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.llZj = Utils.findRequiredViewAsType(source, R.id.ll_zj, "field 'llZj'", LinearLayout.class);
    // All five buttons pass the clicked view to the same onClick, so the activity has to tell them
    // apart by view id; the debouncing listener drops a click that follows another too closely.
    View view = Utils.findRequiredView(source, R.id.btn_state, "method 'onClick'");
    btnStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClick'");
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read, "method 'onClick'");
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write, "method 'onClick'");
    btnWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigureInformationActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.btnDrop = null;
    target.etBenJiDiZhi = null;
    target.etYouXianDiZhi = null;
    target.tvState = null;
    target.etLingMinDu = null;
    target.etId = null;
    target.etWuXianHuiLu = null;
    target.etBanben = null;
    target.rbHj1 = null;
    target.rbHj2 = null;
    target.rbHj3 = null;
    target.rbHj4 = null;
    target.rbGz1 = null;
    target.rbGz2 = null;
    target.rbGz3 = null;
    target.rbGz4 = null;
    target.rbZj = null;
    target.rgContent = null;
    target.rvContact = null;
    target.llZj = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which they
    // captured through the final constructor parameter.
    btnStateView.setOnClickListener(null);
    btnStateView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
  }
}
