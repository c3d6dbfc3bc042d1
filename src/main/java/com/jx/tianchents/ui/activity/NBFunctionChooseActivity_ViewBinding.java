/*
 * Wires NBFunctionChooseActivity's two views by id and clears them again. The single-argument
 * constructor looks the views up in the activity's decor view, and each lookup throws if the id is
 * absent or the view has the wrong type. unbind nulls both fields and throws on a second call.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NBFunctionChooseActivity_ViewBinding implements Unbinder {
  private NBFunctionChooseActivity target;

  public NBFunctionChooseActivity_ViewBinding(NBFunctionChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBFunctionChooseActivity_ViewBinding(NBFunctionChooseActivity target, View source) {
    this.target = target;

    target.nbGrid = Utils.findRequiredViewAsType(source, R.id.nb_grid, "field 'nbGrid'", GridView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NBFunctionChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nbGrid = null;
    target.llHint = null;
  }
}
