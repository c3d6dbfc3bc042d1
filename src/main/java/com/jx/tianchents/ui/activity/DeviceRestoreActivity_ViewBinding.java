/*
 * ButterKnife binding for DeviceRestoreActivity. The constructor looks up five TextViews in the
 * given view tree, stores them in the activity's fields, and routes clicks on bjyz_changecs to
 * target.onClick through a debouncing listener. unbind nulls those fields and removes the
 * listener, and a second call throws IllegalStateException because target is already null.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class DeviceRestoreActivity_ViewBinding implements Unbinder {
  private DeviceRestoreActivity target;

  private View changecsView;

  public DeviceRestoreActivity_ViewBinding(DeviceRestoreActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRestoreActivity_ViewBinding(final DeviceRestoreActivity target, View source) {
    this.target = target;

    View view;
    target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
    target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
    target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
    target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
    // This one view is both the setc field and the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bjyz_changecs, "field 'setc' and method 'onClick'");
    target.setc = Utils.castView(view, R.id.bjyz_changecs, "field 'setc'", TextView.class);
    changecsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRestoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.bjyzYjyj = null;
    target.bjyzEjyj = null;
    target.bjyzYjhj = null;
    target.bjyzEjhj = null;
    target.setc = null;

    // The view was kept in changecsView so its listener can be detached here.
    changecsView.setOnClickListener(null);
    changecsView = null;
  }
}
