/*
 * Lists records with a start address, an end address and a phone number, each prefixed by its
 * localized label. A check box, shown only when the edit mode is not 0, reflects item.isSelect().
 * Its clicks go to the owner's child-click listener. setEditMode switches the mode and redraws all
 * rows.
 */
package com.jx.tianchents.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.bean.LixirenBean;

import java.util.List;

public class LixirenAdapter extends BaseQuickAdapter<LixirenBean, BaseViewHolder> {

    private Context context;
    int mEditMode = MYLIVE_MODE_CHECK; // 默认是普通模式
    private static final int MYLIVE_MODE_CHECK = 0;
    public LixirenAdapter(Context context,int layoutResId, List<LixirenBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LixirenBean item) {
        // Each label comes from resources and is joined directly to the value, so a null field
        // shows as the text "null".
        helper.setText(R.id.tv_start_address,context.getResources().getString(R.string.tv_start)  + item.getStardaddress());
        helper.setText(R.id.tv_end_address, context.getResources().getString(R.string.tv_end) + item.getEndaddress());
        helper.setText(R.id.tv_phone, context.getResources().getString(R.string.tv_phone) + item.getPhone());

        helper.addOnClickListener(R.id.check_box);

        // Mode 0 hides the box entirely. In any other mode the box shows, and its image is updated
        // for each item because rows are recycled.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.setGone(R.id.check_box, false);
        } else {
            helper.setGone(R.id.check_box, true);
            if (item.isSelect()) {
                helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
            } else {
                helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
            }
        }
    }

    /**
     * Stores the mode and refreshes every row, so the check box visibility changes for the whole
     * list at once.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

}
