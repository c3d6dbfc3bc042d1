/*
 * Lets the user write a new secondary password to a connected device. Pressing OK goes straight to
 * send when MyApplication.psw is set; otherwise showPswDialog(1) is shown, and msgCheck continues
 * to send only when it receives true. send checks the two inputs and builds one frame in date. It
 * then starts a handler loop that resends the frame every AsdContacts.timeover until result sees
 * the success reply. isGetDate is shared by onResume, result and the loop, and it decides whether
 * resending goes on.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;

/**
 * 修改二级密码
 */
public class ChangePswActivity extends BlueSBaseActivity {
    @BindView(R.id.content_ll1)
    LinearLayout ll1;
    @BindView(R.id.content_ll2)
    LinearLayout ll2;
    @BindView(R.id.content_ll3)
    LinearLayout ll3;
    @BindView(R.id.content_ll4)
    LinearLayout ll4;
    @BindView(R.id.content_ll5)
    LinearLayout ll5;
    @BindView(R.id.bjyz_chyjyj)
    EditText bjyzChyjyj;
    @BindView(R.id.bjyz_sjm)
    EditText sjm;
    @BindView(R.id.bjyz_chejyj)
    EditText bjyzChejyj;
    @BindView(R.id.bjyz_chyjhj)
    EditText bjyzChyjhj;
    @BindView(R.id.bjyz_chejhj)
    EditText bjyzChejhj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chbaojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_change_password);
        context = mCurrentActivity;
        // Only rows 1 and 5 stay visible. Row 1's label and hint are replaced and its input is
        // masked, so the shared layout serves as a password form.
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
        ll5.setVisibility(View.VISIBLE);
        ((TextView) ll1.getChildAt(0)).setText(R.string.tv_secondary_password);
        ((EditText) ll1.getChildAt(1)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        ((EditText) ll1.getChildAt(1)).setHint(R.string.hint_secondary_password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to the screen, so a later send starts the resend loop again.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String value) {
        // The reply that shows the write-failed toast keeps isGetDate false. The pending loop
        // therefore sends the same frame again after AsdContacts.timeover.
        if (value.startsWith("A55A0A80")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (value.startsWith("A55A0A81")) {
            // Setting isGetDate stops the loop at its next run, and the screen closes 1000 ms
            // later.
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChangePswActivity.this.finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void notifySuccess() {
    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // With no stored app password the dialog comes first, and send is reached later through
        // msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    private void send() {
        String s = bjyzChyjyj.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            toastS(R.string.hint_secondary_password);
            return;
        }
        // The length check guards the three substring calls below. Only the first three characters
        // are sent, so input 12345 sends just 1, 2 and 3.
        if (s.length() < 3) {
            toastS(R.string.hint_secondary_password);
            return;
        }
        String sjm2 = sjm.getText().toString().trim();
        if (TextUtils.isEmpty(sjm2)) {
            toastS(sjm.getHint().toString());
            return;
        }
        // The second value follows the same rule with six characters: 1234567 sends only 123456.
        // The field's own hint text is used as the error toast.
        if (sjm2.length() < 6) {
            toastS(sjm.getHint().toString());
            return;
        }
        // Each character goes through getTwoDate on its own. For 123 and 456789, nine fields follow
        // the prefix in that order.
        String s1 = "A55A0A80" + getTwoDate(s.substring(0, 1))
                + getTwoDate(s.substring(1, 2))
                + getTwoDate(s.substring(2, 3))
                + getTwoDate(sjm2.substring(0, 1))
                + getTwoDate(sjm2.substring(1, 2))
                + getTwoDate(sjm2.substring(2, 3))
                + getTwoDate(sjm2.substring(3, 4))
                + getTwoDate(sjm2.substring(4, 5))
                + getTwoDate(sjm2.substring(5, 6));
        s1 = getTwentyEightDate(s1);
        // The checksum covers the getTwentyEightDate result. The trailing AA is added after it.
        s1 = s1 + makeChecksum(s1);
        date = s1 + "AA";
        // Removing any queued message before posting keeps a single resend chain. A second press
        // replaces date instead of doubling the sends.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop ends once isGetDate is true or mCurrentActivity is null. Otherwise it sends
            // date and schedules itself again.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(date);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Once the field is null, handleMessage no longer reschedules, because it checks
            // handler before posting.
            handler = null;
        }

    }
}
