/*
 * Screen that reads a parameter value from the connected device and writes a new 16-character
 * value back to it. Once the base class calls notifySuccess, the handler resends the read request
 * every AsdContacts.timeover ms until result sees a reply that sets isGetDate. A write builds a
 * frame into the inherited date field, and the handler resends it every 200 ms until a write reply
 * sets isSendDate. Writing needs a non-empty MyApplication.nbonepsw; without it a password dialog
 * opens, and msgCheck finishes the write when the check succeeds.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.CopyLinkTextHelper;
import com.jx.tianchents.util.Utils;

public class NbJieSuoActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    @BindView(R.id.bjyz_inout)
    EditText inout;
    @BindView(R.id.bjyz_changecs)
    TextView changein;
    /**
     * Decoded parameter text shown in bjyzYjyj. It stays null until a read reply arrives, so the
     * long-press copy does nothing before then.
     */
    private String con;
    /**
     * Message 0 polls the read and message 1 repeats the write. Each one reschedules itself only
     * while its flag is still false, so the matching reply ends that loop. The null checks let a
     * message that is already queued run once more after onDestroy without rescheduling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            if (msg.what == 0) {
                if (!isGetDate) {
                    sendDate(AsdContacts.GET_NB_JS);
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }

            } else if (msg.what == 1) {
                if (!isSendDate) {
                    sendDate(date);
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(1, 200);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_debug_b);
        // The second row turns into a red copy hint and the two lower rows are hidden. That leaves
        // one value row plus the input field.
        bjyzEjyj.setText(R.string.tv_copy_hint);
        bjyzEjyj.setTextColor(getResources().getColor(R.color.red));
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
        inout.setVisibility(View.VISIBLE);
        changein.setText(R.string.tv_write);
    }
    @Override
    protected void onResume() {
        super.onResume();
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String res) {
        Log.e("调试B: ", "数据回来没" + res);
        // Read reply: the eight 2-character slices at 8-10, 10-12, …, 22-24 each go through
        // Utils.SixTweenToTenTwo, and the results are joined in order. The reply must be at least
        // 24 characters long, or substring throws.
        if (res.startsWith("A55AA201")) {
            isGetDate = true;

            con = Utils.SixTweenToTenTwo(res.substring(8, 10)) + Utils.SixTweenToTenTwo(res.substring(10, 12)) +
                    Utils.SixTweenToTenTwo(res.substring(12, 14)) + Utils.SixTweenToTenTwo(res.substring(14, 16)) +
                    Utils.SixTweenToTenTwo(res.substring(16, 18)) + Utils.SixTweenToTenTwo(res.substring(18, 20)) +
                    Utils.SixTweenToTenTwo(res.substring(20, 22)) + Utils.SixTweenToTenTwo(res.substring(22, 24));

            bjyzYjyj.setText(getString(R.string.tv_debug_b_parameters) + con);
            Log.e("result:con ", con);
        } else if (res.startsWith("A55AA200")) {
            isGetDate = false;
        } else if (res.startsWith("A55AA281")) {
            toastS(R.string.toast_write_successful);
            isSendDate = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (res.startsWith("A55AA280")) {
            // A failed write also stops the resend loop, so another tap on the button starts a
            // fresh write.
            isSendDate = true;
            toastS(R.string.toast_write_failed_s);
        }
    }

    @Override
    protected void notifySuccess() {
        // Starts the read poll and turns on long-press copy of con.
        handler.sendEmptyMessage(0);
        bjyzYjyj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(con))
                    CopyLinkTextHelper.getInstance(mCurrentActivity).CopyText(con);
                return true;
            }
        });
    }

    @Override
    protected void msgCheck(boolean success) {
        if (success) {
            // Cleared here too, so a reply to an earlier write does not stop this one.
            isSendDate = false;
            String str = inout.getText().toString().trim();
            String frame = "A55AA280";
            int i = 0;
            // Each 2-character slice of the input goes through getTwoDate and is added after the
            // header. For 16 characters that means 8 slices, at 0, 2, …, 14.
            while (i < str.length()) {
                frame += getTwoDate(str.substring(i, i + 2));
                i = i + 2;
            }
            String padded = getTwentyEightDate(frame);
            String withChecksum = padded + makeChecksum(padded);
            Log.e("onClick: ", withChecksum + "AA");
            date = withChecksum + "AA";
            // Starts the write loop, which repeats until a write reply sets isSendDate.
            handler.sendEmptyMessage(1);
        }else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        String str = inout.getText().toString().trim();
        // Only exactly 16 characters are accepted. Any other length shows the field's hint as a
        // toast.
        if (str.length() == 16) {
            // With no stored password, the write waits for the dialog and goes on in msgCheck.
            if (MyApplication.nbonepsw.isEmpty()){
                showPswDialog(2);
            }else {
                isSendDate = false;
                String frame = "A55AA280";
                int i = 0;
                while (i < str.length()) {
                    frame += getTwoDate(str.substring(i, i + 2));
                    i = i + 2;
                }
                // The checksum covers the header and payload as returned by getTwentyEightDate. The
                // trailing "AA" is appended afterwards and is not included.
                String padded = getTwentyEightDate(frame);
                String withChecksum = padded + makeChecksum(padded);
                Log.e("onClick: ", withChecksum + "AA");
                date = withChecksum + "AA";
                // Removes any pending resend, so repeated taps never leave two message-1 loops
                // running.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
        } else {
            toastS(inout.getHint().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once handler is null, handleMessage stops rescheduling either loop.
        if (handler != null)
            handler = null;
    }
}
