/*
 * A centred two-button confirm dialog that shows itself as soon as it is constructed, filling in
 * the title and body text it is given. Cancel just closes it. OK passes an empty string to the
 * callback and then closes it. With no callback, OK does nothing and the dialog stays open.
 */
package com.jx.tianchents;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class PublicCallPoliceDialog extends Dialog implements View.OnClickListener {
    private DiaSexCallk dialogCallk;
    private TextView tv_title, tv_conntext;

    public PublicCallPoliceDialog(@NonNull Context context, DiaSexCallk dialogCallk,String title,String conntext) {
        super(context, R.style.ActionSheetDialogStyle);
        this.dialogCallk = dialogCallk;
        // bindView sets the layout and finds the text views, so it must run before the setText
        // calls. Because it also calls show, the texts are filled in on a dialog that is already
        // showing.
        bindView();
        tv_title.setText(title);
        tv_conntext.setText(conntext);
    }

    private void bindView() {
        setContentView(R.layout.dialog_group_delete);
        tv_title = findViewById(R.id.tv_title);
        tv_conntext = findViewById(R.id.tv_conntext);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // With centre gravity, y moves the dialog 20 pixels away from the exact centre.
        lp.y = 20;   //设置Y轴坐标，根据实际需要定义间距
        dialogWindow.setAttributes(lp);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Dismissal is inside the null check, so with a null callback OK neither reports
                // nor closes.
                if (dialogCallk != null) {
                    dialogCallk.getData("");
                    dismiss();
                }
                break;
        }
    }
}
