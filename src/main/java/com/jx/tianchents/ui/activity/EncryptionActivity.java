/*
 * Lets the user enter an IMSI, sends it to the NB service's AppEncryption call, and lists the
 * returned values as before/after pairs. onClick checks that the field is not blank and calls
 * initData, whose callback rebuilds aList from the response and refreshes the adapter. mList and
 * aList are created once in onCreate and are only cleared and refilled afterwards, because the
 * adapter keeps a reference to aList.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EncryptionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private LinearLayoutManager linearLayoutManager;
    private DecodeAdapter mAdapter;
    /**
     * Flat list of values from the last response. Even indexes are "before" values and odd indexes
     * are "after" values.
     */
    private List<Long> mList;
    /**
     * The adapter's backing list. Replacing this reference instead of refilling it would leave the
     * adapter showing stale rows.
     */
    private List<NbBean.DataBean> aList;
    private NbBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decode);
        ButterKnife.bind(this);
        setTitle(R.string.activity_encryption);
        btnOk.setText(R.string.btn_encryption);
        mList = new ArrayList<>();
        aList = new ArrayList<>();
        //分割线
        rvContent.addItemDecoration(new SpacesItemDecoration(50));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new DecodeAdapter(mCurrentActivity, R.layout.item_decode, aList,true);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("imsi", etContent.getText().toString().trim());
        HttpUtil.getNbService()
                .AppEncryption(Nb.getParamsMap(map))
                .enqueue(new CustomCallBack<NbBean>() {
                    @Override
                    public void onSuccess(Response<NbBean> response) {
                        NbBean nbBean = response.body();
                        // Only a success string equal to "200" counts as success. Any other value
                        // shows the server's message, and the current list is left untouched.
                        if (!TextUtils.isEmpty(nbBean.getSuccess()) && nbBean.getSuccess().equals("200")) {
                            mList.clear();
                            aList.clear();
                            mList.addAll(nbBean.getEncryptionimsi());
                            if (mList.size() != 0) {
                                // Integer division pairs up the values, so an odd trailing value
                                // is dropped. For example, 5 values give 2 rows, built from
                                // indexes 0/1 and 2/3.
                                for (int i = 0; i < mList.size() / 2; i++) {
                                    dataBean = new NbBean.DataBean();
                                    dataBean.setBefore(mList.get(2 * i));
                                    dataBean.setAfter(mList.get(2 * i + 1));
                                    aList.add(dataBean);
                                }
                            }
                            // Runs even when the response list was empty, so the previous results
                            // disappear from the screen.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toastS(nbBean.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        toastS(R.string.toast_encoding_error);
                    }
                });
    }


    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Blank or whitespace-only input shows a toast and sends no request.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            initData();
        } else {
            toastS(R.string.toast_null);
        }
    }
}
