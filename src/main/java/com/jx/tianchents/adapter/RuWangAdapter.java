/*
 * Shows device records, each with a loop, a sensitivity and an address behind localized labels, a
 * status line and a device type name. The status depends only on the type field. A type of "0"
 * shows the quit-success text and anything else shows the into-success text. The same type field
 * is turned into a display name by Utils.getDeviceType.
 */
package com.jx.tianchents.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.RuWangBean;
import com.jx.tianchents.util.Utils;

import java.util.List;

public class RuWangAdapter extends BaseQuickAdapter<RuWangBean, BaseViewHolder> {
    private Context context;

    public RuWangAdapter(Context context, int layoutResId, List<RuWangBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RuWangBean item) {
        helper.setText(R.id.tv_huilu,context.getResources().getString(R.string.tv_loop) + item.getHuilu());
        helper.setText(R.id.tv_lingmin,context.getResources().getString(R.string.tv_sensitivity) +item.getLingmindu());
        helper.setText(R.id.tv_dizhi, context.getResources().getString(R.string.tv_address) +item.getShijidizhi());
        // The constant comes first, so a null type does not throw and falls to the into-success
        // branch.
        if ("0".equals(item.getLeixing())) {
            helper.setText(R.id.tv_state, R.string.tv_quit_success);
        } else {
            helper.setText(R.id.tv_state, R.string.tv_into_success);
        }
        helper.setText(R.id.tv_leixing, Utils.getDeviceType(item.getLeixing()));
    }
}
