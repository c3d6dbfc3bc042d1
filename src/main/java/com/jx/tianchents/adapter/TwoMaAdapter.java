/*
 * Binds two-code records into rows: loop, address, code, note and channel, each with a localized
 * label, plus a device type name. A check box appears only when the edit mode is not 0, and its
 * image follows item.isIsselect(). Check box clicks go to the owner's child-click listener.
 * setEditMode changes the mode for every row and redraws them.
 */
package com.jx.tianchents.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.bean.TwoMaBean;
import com.jx.tianchents.util.Utils;

import java.util.List;

public class TwoMaAdapter extends BaseQuickAdapter<TwoMaBean, BaseViewHolder> {
    int mEditMode = MYLIVE_MODE_CHECK; // 默认是普通模式
    private static final int MYLIVE_MODE_CHECK = 0;

    private Context context;

    public TwoMaAdapter(Context context, int layoutResId, List<TwoMaBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoMaBean item) {
        // Each label is joined directly to its field value, so a null field shows as the text
        // "null".
        helper.setText(R.id.tv_huilu, context.getResources().getString(R.string.tv_loop) + item.getHuilu());
        helper.setText(R.id.tv_dizhi, context.getResources().getString(R.string.tv_address) + item.getDizhi());
        helper.setText(R.id.tv_twoma, context.getResources().getString(R.string.tv_two) + item.getTwoma());
        helper.setText(R.id.tv_zhushi, context.getResources().getString(R.string.tv_note) +item.getShuomin());
        helper.setText(R.id.tv_tongdao, context.getResources().getString(R.string.tv_passage) + item.getTongdap());
        // The type code becomes a display name through Utils.getDeviceType and gets no label
        // prefix.
        helper.setText(R.id.tv_shoubao, Utils.getDeviceType(item.getType()));

        helper.addOnClickListener(R.id.check_box);

        // Mode 0 hides the box. In any other mode the box shows, and its image is reset for each
        // bind because rows are recycled.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.setGone(R.id.check_box, false);
        } else {
            helper.setGone(R.id.check_box, true);
            if (item.isIsselect()) {
                helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
            } else {
                helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
            }
        }
    }




    /**
     * A nonzero value shows the check boxes on all rows after the refresh.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }
}
