/*
 * Connects ChangePingBiszActivity to its layout. It finds the four channel fields, the four row
 * layouts and the OK button, and routes clicks on the button to onClick. The one-argument
 * constructor uses the window's decor view as the search root. unbind nulls every field it set and
 * detaches the click listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangePingBiszActivity_ViewBinding implements Unbinder{
    private ChangePingBiszActivity target;

    private View btnOkView;

    public ChangePingBiszActivity_ViewBinding(ChangePingBiszActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePingBiszActivity_ViewBinding(final ChangePingBiszActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or its view has another type. All eight
        // must exist, even when the activity later hides rows three and four.
        target.bjyzChyjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjyj, "field 'bjyzChyjyj'", EditText.class);
        target.bjyzChejyj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejyj, "field 'bjyzChejyj'", EditText.class);
        target.bjyzChyjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chyjhj, "field 'bjyzChyjhj'", EditText.class);
        target.bjyzChejhj = Utils.findRequiredViewAsType(source, R.id.bjyz_chejhj, "field 'bjyzChejhj'", EditText.class);
        // The activity reads each row's first child as a TextView label, so these layouts must
        // keep that child first.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.content_ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.content_ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.content_ll3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.content_ll4, "field 'll4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        // The debouncing listener ignores a click that quickly follows another, so one tap sends
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePingBiszActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bjyzChyjyj = null;
        target.bjyzChejyj = null;
        target.bjyzChyjhj = null;
        target.bjyzChejhj = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;

        // Removing the listener stops a late click from reaching the activity after unbinding.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
