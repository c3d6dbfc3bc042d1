/*
 * Binds protocol records into rows showing a loop, a sensitivity, a type, and two addresses with a
 * space after each label. The selection state is shown by switching the background of the
 * tv_select view between a checked shape and an unchecked shape. No click listeners are attached
 * here.
 */
package com.jx.tianchents.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.XieYiBean;
import com.jx.tianchents.util.Utils;

import java.util.List;

public class XieYiAdapter extends BaseQuickAdapter<XieYiBean, BaseViewHolder> {

    private Context context;

    public XieYiAdapter(Context context, int layoutResId, List<XieYiBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XieYiBean item) {
        helper.setText(R.id.tv_huilu, context.getResources().getString(R.string.tv_loop) + item.getHuilu());
        helper.setText(R.id.tv_lingmin,context.getResources().getString(R.string.tv_sensitivity) + item.getLingmindu());
        helper.setText(R.id.tv_leixing, context.getResources().getString(R.string.tv_type) +item.getLeixing());
        helper.setText(R.id.tv_shijidizhi, context.getResources().getString(R.string.tv_address_one) + " " + item.getShijidizhi());
        helper.setText(R.id.tv_yingshedizhi, context.getResources().getString(R.string.tv_address_two) + " " + item.getYingshedizhi());

        // This later call replaces the text set for tv_leixing above, so the row shows the
        // Utils.getDeviceType name rather than the raw type value.
        helper.setText(R.id.tv_leixing, context.getResources().getString(R.string.tv_type) + Utils.getDeviceType(item.getLeixing()));

        // The background is set on both branches, so a recycled row never keeps the previous
        // item's selection look.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_select,R.drawable.shape_configure_checked);
        } else {
            helper.setBackgroundRes(R.id.tv_select,R.drawable.shape_configure_unchecked);
        }
    }
}
