/*
 * Binds each formula's text into a row and shows a selectable check box only outside the default
 * mode. Mode 0 hides the box. Any other value shows it, with the checked or unchecked image taken
 * from item.isSelect(). Clicks on the box are registered as child clicks, so the owning list's
 * child-click listener handles them.
 */
package com.jx.tianchents.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jx.tianchents.R;
import com.jx.tianchents.GongshiBean;

import java.util.List;

public class GongshiAdapter extends BaseQuickAdapter<GongshiBean, BaseViewHolder> {

    int mEditMode = MYLIVE_MODE_CHECK; // 默认是普通模式
    private static final int MYLIVE_MODE_CHECK = 0;
    public GongshiAdapter(int layoutResId, List<GongshiBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GongshiBean item) {
        helper.setText(R.id.tv_gstv, item.getGongshi());

        helper.addOnClickListener(R.id.check_box);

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
     * Any value other than 0 turns on the check boxes. The full refresh redraws every visible row
     * in the new mode.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }
}
