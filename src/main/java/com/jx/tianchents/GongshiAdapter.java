/*
 * Shows GongshiBean rows, each with its text and a check box whose clicks go to the adapter's
 * child-click listener. In mode 0 the check box is hidden. In any other mode it is shown, with the
 * checked or unchecked image taken from the bean's select flag.
 */
package com.jx.tianchents;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GongshiAdapter extends BaseQuickAdapter<GongshiBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    int mEditMode = MYLIVE_MODE_CHECK;
    public GongshiAdapter(int layoutResId, @Nullable List<GongshiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GongshiBean gongshiBean) {
        baseViewHolder.setText(R.id.tv_gstv,gongshiBean.getGongshi());
        baseViewHolder.addOnClickListener(R.id.check_box);
        if (mEditMode == MYLIVE_MODE_CHECK){
            // With false, setGone hides the view completely, so rows show only text in the default
            // mode.
            baseViewHolder.setGone(R.id.check_box, false);
        }else {
            baseViewHolder.setGone(R.id.check_box, true);
            if (gongshiBean.isSelect()){
                baseViewHolder.setImageResource(R.id.check_box,R.mipmap.ic_checked);
            }else {
                baseViewHolder.setImageResource(R.id.check_box,R.mipmap.ic_uncheck);
            }
        }
    }
    /**
     * Every row is redrawn, so all check boxes appear or disappear together when the mode changes.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged() ;
    }
}
