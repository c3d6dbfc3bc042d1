/*
 * Connects a ChangeTongDaodzActivity to its layout. The constructor finds four EditText and four
 * LinearLayout views by id, stores them in the activity's fields, and gives btn_ok a debounced
 * click listener that calls the activity's onClick. unbind undoes this by clearing those fields
 * and the listener, and works once per binding.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeTongDaodzActivity_ViewBinding implements Unbinder {
    private ChangeTongDaodzActivity target;

    private View btnOkView;

    /**
     * Searches under the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public ChangeTongDaodzActivity_ViewBinding(ChangeTongDaodzActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeTongDaodzActivity_ViewBinding(final ChangeTongDaodzActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
        target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
        target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
        target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // The button is kept here only so unbind can detach its listener; the activity has no
        // field for it.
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
        ChangeTongDaodzActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bjyzChyjyj = null;
        target.bjyzChejyj = null;
        target.bjyzChyjhj = null;
        target.bjyzChejhj = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
