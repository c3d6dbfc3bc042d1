/*
 * Scans a QR code with a zxing CaptureFragment placed in fl_container and sends the scanned text
 * as the "imsi" parameter to AppDecrypt on HttpUtil's Nb service. The scan callback stores the
 * text in scanContent and calls initData. initData reads the returned numbers two at a time into
 * NbBean.DataBean rows in aList, which DecodeAdapter displays. The OK button calls initScan again,
 * which puts a new capture fragment in place for another scan.
 */
package com.jx.tianchents.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.adapter.DecodeAdapter;
import com.jx.tianchents.bean.NbBean;
import com.jx.tianchents.net.CustomCallBack;
import com.jx.tianchents.net.HttpUtil;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.Nb;
import com.jx.tianchents.util.SpacesItemDecoration;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ScanDecodeActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private LinearLayoutManager linearLayoutManager;
    private List<Long> mList;
    private CaptureFragment captureFragment;
    private List<NbBean.DataBean> aList;
    private DecodeAdapter mAdapter;
    private NbBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_decode);
        ButterKnife.bind(this);
        setTitle(getString(R.string.activity_decode));

        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        aList = new ArrayList<>();
        // Adds spacing of 50 between rows through SpacesItemDecoration.
        rvContent.addItemDecoration(new SpacesItemDecoration(50));

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new DecodeAdapter(mCurrentActivity, R.layout.item_decode, aList);

        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(mAdapter);

        initScan();
    }


    private void initScan() {
        // 二维码
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_second);
        // Scan results reach analyzeCallback rather than an activity result.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out any capture fragment already in fl_container, so each call starts a
        // new scan.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
    }

    // 二维码回调
    private String scanContent = "";
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            Log.e("扫码获取的信息：",
                    "resultIntent = " + resultIntent.toString() + " RESULT_TYPE = " + CodeUtils.RESULT_SUCCESS + " result = " + result);

            // Each decoded code triggers a request right away; there is no check against a value
            // scanned before.
            scanContent = result;
            initData();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed scan only builds a bundle for the log; nothing else changes and scanning is
            // not restarted here.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            Log.e("扫码获取的信息：",
                    "onAnalyzeFailed resultIntent = " + resultIntent.toString() + " RESULT_TYPE = " + CodeUtils.RESULT_FAILED);
        }
    };


    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("imsi", scanContent);
        HttpUtil.getNbService().AppDecrypt(Nb.getParamsMap(map)).enqueue(new CustomCallBack<NbBean>() {
            @Override
            public void onSuccess(Response<NbBean> response) {
                NbBean body = response.body();
                // Only a success field equal to "200" counts; an empty or other value shows the
                // server's message instead.
                if (!TextUtils.isEmpty(body.getSuccess()) && body.getSuccess().equals("200")) {
                    // mList is cleared for each response but aList is not, so rows from later
                    // scans are appended after earlier ones.
                    mList.clear();
                    mList.addAll(body.getDecryptimis());
                    if (!(mList.size() == 0)) {
                        // Values pair up as before/after by index. With five values the loop runs
                        // twice, pairing indices 0–1 and 2–3, and the fifth value is not shown.
                        for (int i = 0; i < mList.size() / 2; i++) {
                            dataBean = new NbBean.DataBean();
                            dataBean.setBefore(mList.get(i * 2));
                            dataBean.setAfter(mList.get(i * 2 + 1));
                            aList.add(dataBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    toastS(body.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A network or parse failure shows a fixed error toast and leaves the list as it
                // was.
                toastS(getString(R.string.toast_encoding_error));

            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        initScan();
    }
}
