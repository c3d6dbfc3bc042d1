package com.jx.tianchents.adapter;

import android.content.ClipboardManager;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.bean.NbBean;
import com.jx.tianchents.util.ToastUtil;

import java.util.List;

/**
 * Shows one before/after pair per row, with a button that copies the after value.
 */
public class DecodeAdapter extends BaseQuickAdapter<NbBean.DataBean, BaseViewHolder> {

    protected Context mContext;
    protected Boolean isEncryption = false;

    public DecodeAdapter(Context context, int layoutResId, List<NbBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public DecodeAdapter(Context context, int layoutResId, List<NbBean.DataBean> data,Boolean isEncryption) {
        super(layoutResId, data);
        this.mContext = context;
        this.isEncryption = isEncryption;
    }

    @Override
    protected void convert(BaseViewHolder helper, NbBean.DataBean item) {
        // Only encryption mode relabels the two captions; otherwise the layout's own text stays.
        // The flag is fixed per adapter, so recycled rows need no reset. A null flag from the
        // four-argument constructor makes this unboxing throw.
        if (isEncryption){
            helper.setText(R.id.tv_encryption,R.string.before_encryption);
            helper.setText(R.id.tv_decoding,R.string.after_encryption);
        }
        helper.setText(R.id.tv_before,String.valueOf(item.getBefore()));
        helper.setText(R.id.tv_after,String.valueOf(item.getAfter()));

        helper.getView(R.id.btn_copy).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the after value is copied, never the before value.
            cmb.setText(String.valueOf(item.getAfter()));
            ToastUtil.showMessage(R.string.toast_replicated);
        });
    }

}
