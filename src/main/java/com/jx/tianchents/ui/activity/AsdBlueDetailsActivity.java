/*
 * Shows a menu of settings rows for one Bluetooth device and opens a separate settings screen for
 * whichever row is tapped. The device MAC arrives as the "mac" intent extra, and onCreate starts
 * the connection. Once notifySuccess fires, a Handler keeps sending the GET_NB_TDSL request every
 * AsdContacts.timeover while isGetDate is false. result() parses a reply starting with "A55AA601"
 * into AsdContacts.qytdh and sets isGetDate, which ends that loop. A password typed through the
 * title bar's right button switches between two sets of visible rows, and onDestroy clears the
 * stored password and disconnects.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.util.interf.IClickCallback;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.ClientManager;
import com.norbenix.util.ui.PopupUtil;
import com.jx.tianchents.util.Utils;

public class AsdBlueDetailsActivity extends BlueSBaseActivity {

    @BindView(R.id.bjdz)
    RelativeLayout bjdz;
    @BindView(R.id.bjyz)
    RelativeLayout bjyz;
    @BindView(R.id.zxx)
    RelativeLayout zxx;
    @BindView(R.id.pbsz)
    RelativeLayout pbsz;
    @BindView(R.id.dydz)
    RelativeLayout dydz;
    @BindView(R.id.xsxx)
    RelativeLayout xsxx;
    @BindView(R.id.rqxz)
    RelativeLayout rqxz;
    @BindView(R.id.mmsz)
    RelativeLayout mmsz;
    @BindView(R.id.lmd)
    RelativeLayout lmd;
    @BindView(R.id.scdz)
    RelativeLayout scdz;
    @BindView(R.id.scsz)
    RelativeLayout scsz;
    @BindView(R.id.scys)
    RelativeLayout scys;
    @BindView(R.id.fscz)
    RelativeLayout fscz;
    @BindView(R.id.ssfscx)
    RelativeLayout ssfscx;
    @BindView(R.id.tddz)
    RelativeLayout tddz;
    @BindView(R.id.hfchsz)
    RelativeLayout hfchsz;
    @BindView(R.id.nbtdsl)
    RelativeLayout nbtdsl;
    @BindView(R.id.nbfssj)
    RelativeLayout nbfssj;
    @BindView(R.id.nbcxlx)
    RelativeLayout nbcxlx;
    @BindView(R.id.nbmssz)
    RelativeLayout nbmssz;
    @BindView(R.id.zsbbh)
    RelativeLayout zsbbh;
    @BindView(R.id.nbssyzcx)
    RelativeLayout nbssyzcx;
    @BindView(R.id.nbsj)
    RelativeLayout nbsj;
    @BindView(R.id.nbjs)
    RelativeLayout nbjs;
    @BindView(R.id.fengs)
    RelativeLayout fengs;
    @BindView(R.id.nbsdbd)
    RelativeLayout nbsdbd;
    @BindView(R.id.nblckg)
    RelativeLayout nblckg;
    @BindView(R.id.nbcshmm)
    RelativeLayout nbcshmm;
    /**
     * Raw MAC from the launching intent; it is read only in onCreate, to look up mDevice.
     */
    String mac;
    @BindView(R.id.asddetail_nbry)
    LinearLayout nbry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asd_details);
        ButterKnife.bind(this);
        setTitle(R.string.activity_asd_details);
        // Only an app type of exactly "0" shows the nbry group; any other value sets it to GONE,
        // so it takes no layout space. A null type throws NullPointerException here.
        nbry.setVisibility(MyApplication.type.equals("0")?View.VISIBLE:View.GONE);
        mac = getIntent().getStringExtra("mac");
        // connect() looks mDevice up again from AsdContacts.address. onDestroy reads its address.
        mDevice = BluetoothUtils.getRemoteDevice(mac);
        initdia(mCurrentActivity);
        connect();
        setRightDrawable(R.mipmap.extend);
    }

    @Override
    protected void msgCheck(boolean ok) {

    }

    /**
     * Only two reply prefixes are acted on, and any other notification is ignored. isGetDate is
     * the flag shared with the handler below, and it decides whether polling continues.
     */
    @Override
    protected void result(String value) {
        if (value.startsWith("A55AA601")) {
            // Characters 8–9 are the two hex digits right after the eight-character header. For
            // "A55AA60105" the substring is "05", which goes through Utils.hexToTenString and then
            // Integer.parseInt. A reply shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            AsdContacts.qytdh = Integer.parseInt(Utils.hexToTenString(value.substring(8, 10)));
            isGetDate = true;
        }else if (value.startsWith("A55AA600")) {
            // This keeps isGetDate false, or sets it back to false. The request is sent again only
            // if a handler message is still pending or a later notifySuccess starts a new one.
            isGetDate = false;
        }
    }


    /**
     * Each message 0 sends one GET_NB_TDSL request and schedules the next message, which forms a
     * self-repeating poll. The poll ends once result() sets isGetDate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When mCurrentActivity is null, or the value has already arrived, nothing is sent or
            // rescheduled, so the chain dies out.
            if (mCurrentActivity != null) {
                if (!isGetDate) {
                    sendDate(AsdContacts.GET_NB_TDSL);
                    if (handler != null) {
                        // The next poll is scheduled only when Utils.notFastClick() allows it. If
                        // that call rejects, the chain stops even though no reply has come.
                        if (Utils.notFastClick())
                            handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                    }
                }
            }
        }
    };

    @Override
    protected void notifySuccess() {

        // Notifications rejected by the 1000 ms notFastClick window post no message, so repeated
        // notifySuccess calls do not start parallel polling chains.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onRightListener() {
        super.onRightListener();
        // Opens an input popup anchored to the right title button and handles the entered value in
        // the callback.
        PopupUtil.getInstance().showInputWindow(mCurrentActivity, mBtnRight, R.string.hint_password_num, R.string.hint_password, 0, 0,
                new IClickCallback() {
                    @Override
                    public void Success(String value) {

                        // Empty input is ignored silently: no toast is shown and no visibility
                        // changes.
                        if (!TextUtils.isEmpty(value)) {
                            // The first password shows the serial-number, query, lock, unlock,
                            // initial-password, nbsdbd and nblckg rows, and hides the four rows
                            // that the second password shows. It also records itself in
                            // MyApplication.nbonepsw.
                            if (AsdContacts.NBONEPSW.equals(value)) {
                                nbtdsl.setVisibility(View.GONE);
                                nbfssj.setVisibility(View.GONE);
                                nbcxlx.setVisibility(View.GONE);
                                zsbbh.setVisibility(View.VISIBLE);
                                nbmssz.setVisibility(View.GONE);
                                nbssyzcx.setVisibility(View.VISIBLE);
                                nbsj.setVisibility(View.VISIBLE);
                                nbjs.setVisibility(View.VISIBLE);
                                nbcshmm.setVisibility(View.VISIBLE);
                                nbsdbd.setVisibility(View.VISIBLE);
                                nblckg.setVisibility(View.VISIBLE);
                                MyApplication.nbonepsw = AsdContacts.NBONEPSW;
                            } else if (AsdContacts.NBTWOPSW.equals(value)) {
                                nbtdsl.setVisibility(View.VISIBLE);
                                nbfssj.setVisibility(View.VISIBLE);
                                nbcxlx.setVisibility(View.VISIBLE);
                                nbmssz.setVisibility(View.VISIBLE);
                                zsbbh.setVisibility(View.GONE);
                                nbsj.setVisibility(View.GONE);
                                nbssyzcx.setVisibility(View.GONE);
                                nbjs.setVisibility(View.GONE);
                                nbcshmm.setVisibility(View.GONE);
                                nbsdbd.setVisibility(View.GONE);
                                nblckg.setVisibility(View.GONE);
                                MyApplication.nbtwopsw = AsdContacts.NBTWOPSW;
                            } else {
                                // A wrong password leaves every row's visibility and both stored
                                // passwords as they were.
                                toastS(R.string.toast_valid_password);
                            }
                        }
                    }

                    @Override
                    public void Fail() {

                    }
                });
    }


    /**
     * Every bound row id maps to exactly one settings activity. Rows hidden by the password switch
     * are GONE, so they cannot be tapped until the matching password is entered.
     */
    @OnClick({R.id.bjdz, R.id.bjyz, R.id.zxx, R.id.pbsz, R.id.dydz, R.id.xsxx, R.id.rqxz,
            R.id.mmsz, R.id.lmd, R.id.scdz, R.id.scsz, R.id.scys, R.id.fscz, R.id.tddz,
            R.id.ssfscx, R.id.hfchsz, R.id.nbtdsl, R.id.nbmssz, R.id.nbssyzcx, R.id.zsbbh,
            R.id.fengs, R.id.nbsj, R.id.nbjs, R.id.nbsdbd, R.id.nblckg, R.id.nbcshmm,
            R.id.nbfssj, R.id.nbcxlx})
    public void onClick(View view) {
        // An id without a case does nothing; each branch only launches a screen and passes no
        // extras.
        switch (view.getId()) {
            case R.id.bjdz:
                openActivity(BenJidzActivity.class);
                break;
            case R.id.bjyz:
                openActivity(BaojingYzActivity.class);
                break;
            case R.id.zxx:
                openActivity(ZiXuexiActivity.class);
                break;
            case R.id.pbsz:
                openActivity(PingBisetActivity.class);
                break;
            case R.id.dydz:
                openActivity(DianYuandzActivity.class);
                break;
            case R.id.xsxx:
                openActivity(XianshixsActivity.class);
                break;
            case R.id.rqxz:
                openActivity(DateTimeActivity.class);
                break;
            case R.id.mmsz:
                openActivity(PswActivity.class);
                break;
            case R.id.lmd:
                openActivity(LingmdActivity.class);
                break;
            case R.id.scdz:
                openActivity(ChuanShudzActivity.class);
                break;
            case R.id.scsz:
                openActivity(ShuChusetActivity.class);
                break;
            case R.id.scys:
                openActivity(OutputDelayActivity.class);
                break;
            case R.id.fscz:
                openActivity(FengsuczActivity.class);
                break;
            case R.id.tddz:
                openActivity(TongdaodzActivity.class);
                break;
            case R.id.ssfscx:
                openActivity(NowTimeFsActivity.class);
                break;
            case R.id.hfchsz:
                openActivity(DeviceRestoreActivity.class);
                break;
            case R.id.nbtdsl:
                openActivity(NbTongDaoslActivity.class);
                break;
            case R.id.nbfssj:
                openActivity(NbFengSusjActivity.class);
                break;
            case R.id.nbcxlx:
                openActivity(NbChengxlxActivity.class);
                break;
            case R.id.nbmssz:
                openActivity(NbMoShiszActivity.class);
                break;
            case R.id.zsbbh:
                openActivity(NbTrueNoActivity.class);
                break;
            case R.id.nbssyzcx:
                openActivity(NbNowTimeFsActivity.class);
                break;
            case R.id.nbsj:
                openActivity(NbSuoJiActivity.class);
                break;
            case R.id.nbjs:
                openActivity(NbJieSuoActivity.class);
                break;
            case R.id.fengs:
                openActivity(FengShanZsActivity.class);
                break;
            case R.id.nbsdbd:
                openActivity(NbSDbdActivity.class);
                break;
            case R.id.nblckg:
                openActivity(NbLiuChengkgActivity.class);
                break;
            case R.id.nbcshmm:
                openActivity(NbChuShihmmActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The device is disconnected and its status listener removed before super.onDestroy().
        // The drop is reported after the listener is gone, so its password is forgotten here.
        MyApplication.psw = "";
        ClientManager.getClient().disconnect(mDevice.getAddress());
        ClientManager.getClient().unregisterConnectStatusListener(mDevice.getAddress(), mConnectStatusListener);
        super.onDestroy();
    }
}
