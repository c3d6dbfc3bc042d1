package com.jx.tianchents;

import com.jx.tianchents.bean.LixirenBean;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows each LixirenBean as a row with labelled start address, end address and phone number, plus
 * a check box. Check box clicks go to the adapter's child-click listener. In mode 0 the check box
 * is hidden. Any other mode shows it, with the checked or unchecked image taken from the bean's
 * select flag.
 */
public class LixirenAdapter extends BaseQuickAdapter<LixirenBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    int mEditMode = MYLIVE_MODE_CHECK;

    public LixirenAdapter(int layoutResId, @Nullable List<LixirenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LixirenBean lixirenBean) {
        // Each value is joined onto its label as it is, so a null field shows up as the text
        // "null" after the label.
        baseViewHolder.setText(R.id.tv_start_address,"起始地址:"+lixirenBean.getStardaddress());
        baseViewHolder.setText(R.id.tv_end_address,"终止地址:"+lixirenBean.getEndaddress());
        baseViewHolder.setText(R.id.tv_phone,"手机号:"+lixirenBean.getPhone());
        baseViewHolder.addOnClickListener(R.id.check_box);
        if (mEditMode == MYLIVE_MODE_CHECK){
            baseViewHolder.setGone(R.id.check_box, false);
        }else {
            baseViewHolder.setGone(R.id.check_box, true);
            if (lixirenBean.isSelect()){
                baseViewHolder.setImageResource(R.id.check_box,R.mipmap.ic_checked);
            }else {
                baseViewHolder.setImageResource(R.id.check_box,R.mipmap.ic_uncheck);
            }
        }
    }
    /**
     * Setting the mode redraws every row at once, so the check boxes of all rows switch together.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged() ;
    }
}
