/*
 * Reads an NB device's initial password and writes a new 16-character value back to it. The
 * handler runs two loops. Message 0 sends GET_NB_CHSMM every AsdContacts.timeover until a read
 * reply sets isGetDate, and message 1 resends the prepared write frame in date every 200 ms until
 * a write reply sets isSendDate. result decodes the read reply into con, which the first text view
 * shows and a long press copies. A write starts from onClick, or from msgCheck after the password
 * dialog succeeds, and both build the frame the same way.
 */
package com.jx.tianchents.ui.activity;

import android.annotation.SuppressLint;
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

/**
 * description：初始化密码
 */
public class NbChuShihmmActivity extends BlueSBaseActivity {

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

    private String con;

    /**
     * msg.what selects the loop, 0 for reading and 1 for writing. Each loop ends on its own flag,
     * so a read and a write can run side by side.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            if (msg.what == 0) {
                if (isGetDate) return;
                sendDate(AsdContacts.GET_NB_CHSMM);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            } else if (msg.what == 1) {
                if (isSendDate) return;
                sendDate(date);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(1, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_initialize_password);
        // The second text view becomes a red hint line instead of a value line, the other two
        // value lines are hidden and the input field is shown.
        bjyzEjyj.setText(R.string.tv_copy_hint);
        bjyzEjyj.setTextColor(getResources().getColor(R.color.red));
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
        inout.setVisibility(View.VISIBLE);
        // The action button reads as a write button on this screen.
        changein.setText(R.string.tv_write);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("初始化密码: ", "数据回来没" + result);
        // Characters 8 to 23 of an "A55AA301" reply form eight two-character groups. Each group
        // goes through Utils.SixTweenToTenTwo, and the results are joined into con in order.
        if (result.startsWith("A55AA301")) {
            isGetDate = true;
            con = Utils.SixTweenToTenTwo(result.substring(8, 10)) + Utils.SixTweenToTenTwo(result.substring(10, 12)) +
                    Utils.SixTweenToTenTwo(result.substring(12, 14)) + Utils.SixTweenToTenTwo(result.substring(14, 16)) +
                    Utils.SixTweenToTenTwo(result.substring(16, 18)) + Utils.SixTweenToTenTwo(result.substring(18, 20)) +
                    Utils.SixTweenToTenTwo(result.substring(20, 22)) + Utils.SixTweenToTenTwo(result.substring(22, 24));
            bjyzYjyj.setText(getString(R.string.tv_initialize_password) + con);
        } else if (result.startsWith("A55AA300")) {
            isGetDate = false;
        } else if (result.startsWith("A55AA381")) {
            // On write success the resend loop is stopped and the screen closes 1000 ms later.
            toastS(R.string.toast_write_successful);
            isSendDate = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (result.startsWith("A55AA380")) {
            // A write failure also stops the resend loop; a new tap on the button builds and sends
            // the frame again.
            isSendDate = true;
            toastS(R.string.toast_write_failed_s);
        }
    }

    @Override
    protected void notifySuccess() {
        // Starts the read loop as soon as the link is ready.
        handler.sendEmptyMessage(0);
        // A long press copies con. Before a read reply con is null, so the press is consumed but
        // copies nothing.
        bjyzYjyj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                if (!TextUtils.isEmpty(con)) {
                    CopyLinkTextHelper.getInstance(mCurrentActivity).CopyText(con);
                }
                return true;
            }
        });

    }

    @Override
    protected void msgCheck(boolean isCheckSuccess) {
        if (isCheckSuccess) {
            // Cleared here too, so a reply to an earlier write does not stop this one.
            isSendDate = false;
            String input = inout.getText().toString().trim();
            String frame = "A55AA380";
            for (int i = 0; i < input.length(); i += 2) {
                frame += getTwoDate(input.substring(i, i + 2));
            }
            // getTwentyEightDate runs before the checksum, so the checksum covers the converted frame,
            // and "AA" is added last.
            frame = getTwentyEightDate(frame);
            frame = frame + makeChecksum(frame);
            Log.e("onClick: ", frame + "AA");
            date = frame + "AA";
            handler.sendEmptyMessage(1);
        } else
            toastS(R.string.toast_password_error);
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        String input = inout.getText().toString().trim();
        // Exactly 16 characters are required so that the loop below takes eight two-character
        // groups. Any other length shows the field's hint as a toast and sends nothing.
        if (input.length() != 16) {
            toastS(inout.getHint().toString());
        } else {
            // If MyApplication.nbonepsw is empty, showPswDialog(2) runs first and msgCheck builds
            // the frame; otherwise the frame is built here.
            if (MyApplication.nbonepsw.isEmpty()) {
                showPswDialog(2);
            } else {
                // isSendDate is cleared so the resend loop runs until a new write reply arrives.
                isSendDate = false;
                // The frame is built in this order: the header "A55AA380", then eight groups each
                // passed through getTwoDate, then getTwentyEightDate over the whole string, then
                // makeChecksum of that result, then the "AA" trailer.
                String frame = "A55AA380";

                for (int i = 0; i < input.length(); i += 2) {
                    frame += getTwoDate(input.substring(i, i + 2));
                }
                frame = getTwentyEightDate(frame);
                frame = frame + makeChecksum(frame);
                Log.e("onClick: ", frame + "AA");
                date = frame + "AA";
                // Removing a queued message 1 before sending a new one keeps repeated taps from
                // running two resend loops at once.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field stops both loops from queuing further messages; a message already
        // queued still sends once.
        if (handler != null) {
            handler = null;
        }
    }

}
