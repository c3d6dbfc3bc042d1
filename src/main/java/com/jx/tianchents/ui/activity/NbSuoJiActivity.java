/*
 * Reads and writes an eight-byte parameter block on the device. After notifySuccess, message 0
 * polls with GET_NB_SJ until an A55AA101 reply arrives. The eight bytes in that reply are each
 * passed through Utils.SixTweenToTenTwo, joined into con, and shown, and a long press copies them.
 * Writing needs exactly 16 input characters: the frame is built from "A55AA180", getTwoDate
 * applied to each pair, getTwentyEightDate, makeChecksum and a closing "AA", and is stored in
 * date. Message 1 then resends it every 200 ms until an A55AA181 or A55AA180 reply sets
 * isSendDate. When MyApplication.nbonepsw is empty, a password dialog comes first and msgCheck
 * builds the same frame.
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

public class NbSuoJiActivity extends BlueSBaseActivity {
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
     * Two separate loops share this handler. what 0 repeats the read request while isGetDate is
     * false, and what 1 repeats the pending write frame while isSendDate is false.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != mCurrentActivity) {
                if (msg.what == 0) {
                    if (!isGetDate) {
                        sendDate(AsdContacts.GET_NB_SJ);
                        if (null != handler) {
                            handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                        }
                    }
                } else if (msg.what == 1) {
                    if (!isSendDate) {
                        sendDate(date);
                        if (null != handler) {
                            handler.sendEmptyMessageDelayed(1, 200);
                        }
                    }
                }
            }
        }
    };
    /**
     * Holds the last decoded parameter string. It stays null until the first A55AA101 reply, which
     * is why the long-press listener checks it before copying.
     */
    private String con;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_debug_a);
        // The second row is turned into red hint text instead of a value.
        bjyzEjyj.setText(R.string.tv_copy_hint);
        bjyzEjyj.setTextColor(getResources().getColor(R.color.red));
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
        // The input field is hidden by default in this shared layout and is shown only on this
        // screen.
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
    protected void result(String result) {
        Log.e("调试A: ", "数据回来没" + result);
        if (result.startsWith("A55AA101")) {
            isGetDate = true;
            // The eight byte pairs sit at characters 8–23 after the four-byte header. A reply
            // shorter than 24 characters throws.
            String s1 = result.substring(8, 10);
            String s2 = result.substring(10, 12);
            String s3 = result.substring(12, 14);
            String s4 = result.substring(14, 16);
            String s5 = result.substring(16, 18);
            String s6 = result.substring(18, 20);
            String s7 = result.substring(20, 22);
            String s8 = result.substring(22, 24);
            // Each byte pair is converted on its own and the pieces are joined in order, from s1
            // through s8.
            con = Utils.SixTweenToTenTwo(s1) + Utils.SixTweenToTenTwo(s2) + Utils.SixTweenToTenTwo(s3) + Utils.SixTweenToTenTwo(s4) +
                    Utils.SixTweenToTenTwo(s5) + Utils.SixTweenToTenTwo(s6) + Utils.SixTweenToTenTwo(s7) + Utils.SixTweenToTenTwo(s8);
            bjyzYjyj.setText(getString(R.string.tv_debug_a_parameters) + con);
            Log.e("result:con ", con);
        } else if (result.startsWith("A55AA100")) {
            isGetDate = false;
        } else if (result.startsWith("A55AA181")) {
            //回复修改成功，返回上一层
            toastS(R.string.toast_write_successful);
            // Setting this flag ends the what-1 resend loop. The screen then closes one second
            // later through a new Handler, which does not depend on the handler field.
            isSendDate = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else if (result.startsWith("A55AA180")) {//回复修改失败
            // A failed write also stops the resend loop, so it is not retried until the user
            // writes again.
            isSendDate = true;
            toastS(R.string.toast_write_failed_s);
        }
    }


    @Override
    protected void notifySuccess() {
        // Unlike the sibling screens, this call is not gated by notFastClick. Each notify starts a
        // what-0 message and replaces the long-press listener.
        handler.sendEmptyMessage(0);
        bjyzYjyj.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(con)) {
                    CopyLinkTextHelper.getInstance(mCurrentActivity).CopyText(con);
                }
                return true;
            }
        });
    }

    @Override
    protected void msgCheck(boolean isRight) {
        if (isRight) {
            // Cleared here too, so a reply to an earlier write does not stop this one.
            isSendDate = false;
            // onClick checks for 16 characters before it shows the dialog. An odd length here
            // would make substring(i, i + 2) throw.
            String trim16 = inout.getText().toString().trim();
            String in = "A55AA180";
            // For a 16-character input, i takes the values 0, 2, …, 14, so eight pairs are
            // appended.
            for (int i = 0; i < trim16.length(); i += 2) {
                in += getTwoDate(trim16.substring(i, i + 2));
            }
            // Order matters: getTwentyEightDate runs on the header plus data, the checksum is computed
            // over that result, and then "AA" closes the frame.
            String padded = getTwentyEightDate(in);
            String checksum = makeChecksum(padded);
            String withChecksum = padded + checksum;
            Log.e("onClick: ", withChecksum + "AA");
            date = withChecksum + "AA";
            // Starts the what-1 loop, which sends date right away and then every 200 ms.
            handler.sendEmptyMessage(1);

        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        String trim = inout.getText().toString().trim();
        // Sixteen characters are needed so the input splits into exactly eight pairs. Otherwise
        // the field's hint text is shown as a toast.
        if (trim.length() != 16) {
            toastS(inout.getHint().toString());
        } else {
            if (MyApplication.nbonepsw.isEmpty()) {
                showPswDialog(2);
            } else {
                // The flag is cleared so that a reply to an earlier write cannot stop this one
                // from being sent.
                isSendDate = false;
                String s = "A55AA180";
                for (int i = 0; i < trim.length(); i += 2) {
                    s += getTwoDate(trim.substring(i, i + 2));
                }
                String padded = getTwentyEightDate(s);
                String checksum = makeChecksum(padded);
                String withChecksum = padded + checksum;
                Log.e("onClick: ", withChecksum + "AA");
                date = withChecksum + "AA";
                // Pending resends are dropped first so that only one what-1 chain runs with the
                // new frame.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the field is null, both handler loops stop at their next null check.
        if (null != handler) {
            handler = null;
        }
    }

}
