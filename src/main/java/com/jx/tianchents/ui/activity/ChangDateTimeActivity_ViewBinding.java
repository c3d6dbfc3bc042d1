/*
 * Connects ChangDateTimeActivity to its layout. The six date and time fields are found by id and
 * stored in the activity, and OK button clicks go to onClick() through Butterknife's debouncing
 * listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangDateTimeActivity_ViewBinding implements Unbinder {
  private ChangDateTimeActivity target;

  private View btnOk;

  public ChangDateTimeActivity_ViewBinding(ChangDateTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangDateTimeActivity_ViewBinding(final ChangDateTimeActivity target, View source) {
    this.target = target;

    target.rqYear = Utils.findRequiredViewAsType(source, R.id.rq_year, "field 'rqYear'", EditText.class);
    target.rqMonth = Utils.findRequiredViewAsType(source, R.id.rq_month, "field 'rqMonth'", EditText.class);
    target.rqDay = Utils.findRequiredViewAsType(source, R.id.rq_day, "field 'rqDay'", EditText.class);
    target.rqHour = Utils.findRequiredViewAsType(source, R.id.rq_hour, "field 'rqHour'", EditText.class);
    target.rqMinute = Utils.findRequiredViewAsType(source, R.id.rq_minute, "field 'rqMinute'", EditText.class);
    target.rqSecond = Utils.findRequiredViewAsType(source, R.id.rq_second, "field 'rqSecond'", EditText.class);
    // If the layout lacks btn_ok, findRequiredView throws an exception naming the method instead
    // of leaving the click unwired.
    btnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangDateTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rqYear = null;
    target.rqMonth = null;
    target.rqDay = null;
    target.rqHour = null;
    target.rqMinute = null;
    target.rqSecond = null;

    // The anonymous listener captures the activity. Detaching it and dropping btnOk keeps the view
    // hierarchy from holding on to the unbound activity.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
