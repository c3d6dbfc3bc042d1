/*
 * Lets the user enter a value, sends it as the "imsi" field of a decrypt request, and shows the
 * returned numbers as before/after pairs in a vertical list. onCreate connects the RecyclerView to
 * a DecodeAdapter built over aList. A button click checks the input and calls initData. The
 * asynchronous callback clears and refills that same aList instance in place, then notifies the
 * adapter, so the adapter and this activity share one list.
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

public class ManualDecodingActivity extends BaseActivity {


    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.et_content)
    EditText etContent;

    private DecodeAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Scratch reference only; each loop pass assigns a new DataBean, so rows already added to
     * aList are never overwritten.
     */
    private NbBean.DataBean dataBean = null;

    /**
     * mList holds the flat numbers from the response and aList holds the pairs the adapter
     * renders; both must be mutated in place, never reassigned, because the adapter keeps the
     * aList reference from onCreate.
     */
    private List<Long> mList = null;
    private List<NbBean.DataBean> aList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decode);
        ButterKnife.bind(this);
        setTitle(R.string.activity_manual_decoding);

        mList = new ArrayList<>();
        aList = new ArrayList<>();

        rvContent.addItemDecoration(new SpacesItemDecoration(50));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new DecodeAdapter(mCurrentActivity, R.layout.item_decode, aList);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Trimming makes whitespace-only input count as empty, which shows a toast instead of
        // sending a request.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            initData();
        } else {
            toastS(R.string.toast_null);
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("imsi", etContent.getText().toString().trim());
        // enqueue runs the request asynchronously; the list changes only inside the callback
        // below.
        HttpUtil.getNbService().AppDecrypt(Nb.getParamsMap(map)).enqueue(new CustomCallBack<NbBean>() {

            @Override
            public void onSuccess(Response<NbBean> response) {
                NbBean bean = response.body();
                // Only a success value of exactly "200" counts as success; any other value,
                // including empty, shows the server's message and leaves the list unchanged.
                if (!TextUtils.isEmpty(bean.getSuccess()) && bean.getSuccess().equals("200")) {
                    mList.clear();
                    aList.clear();
                    mList.addAll(bean.getDecryptimis());
                    //2个数为1组
                    if (mList.size() != 0) {
                        // Pairs consecutive values: for [a, b, c, d, e] the size is 5, 5 / 2 = 2
                        // passes, giving rows (a, b) and (c, d); the trailing e is not shown.
                        for (int i = 0; i < mList.size() / 2; i++) {
                            dataBean = new NbBean.DataBean();
                            dataBean.setBefore(mList.get(i * 2));
                            dataBean.setAfter(mList.get(i * 2 + 1));
                            aList.add(dataBean);
                        }
                    }

                    // A full refresh is needed because both lists were cleared before refilling.
                    mAdapter.notifyDataSetChanged();
                } else {
                    toastS(bean.getMessage());
                }
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                // Runs after the base callback's own failure handling and shows one fixed message
                // whatever the error text is.
                toastS(R.string.toast_encoding_error);
            }
        });
    }


}
