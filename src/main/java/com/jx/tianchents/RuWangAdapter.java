/*
 * Binds a list of RuWangBean records to list rows through BaseQuickAdapter, which inflates the
 * layout id given to the constructor and calls convert for each item shown. convert writes the
 * bean's state, loop, sensitivity and actual address into fixed text views. It then turns the type
 * code string into a device label, so the bean's leixing must hold exactly one of the strings
 * compared below to get a label.
 */
package com.jx.tianchents;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RuWangAdapter extends BaseQuickAdapter<RuWangBean, BaseViewHolder> {

    /**
     * The layout passed here must contain every R.id that convert sets, since each setText looks
     * that id up in the row.
     */
    public RuWangAdapter(int layoutResId, @Nullable List<RuWangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuWangBean item) {
        helper.setText(R.id.tv_number,item.getState());
        // Provisional text showing the raw code; every branch below overwrites it, with a label or
        // with the bare prefix "类型:", so the raw code is never what ends up shown.
        helper.setText(R.id.tv_leixing,"类型:"+item.getLeixing());
        helper.setText(R.id.tv_huilu,"回路:"+item.getHuilu());
        helper.setText(R.id.tv_lingmin,"灵敏度:"+item.getLingmindu());
        helper.setText(R.id.tv_dizhi,"地址:"+item.getShijidizhi());
        // Type code "0" marks the record as leaving the network and every other code as joining; a
        // "0" record then falls to the final else, so its type shows only as the bare prefix.
        if("0".equals(item.getLeixing())){
            helper.setText(R.id.tv_state,"退网成功：");
        }else{
            helper.setText(R.id.tv_state,"入网成功：");
        }
        // Exact string comparison: a code with a leading zero or space, e.g. "042", matches
        // nothing and gets the blank label. Wired and wireless variants of a device have separate
        // codes, e.g. "42" and "45".
        if("42".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:烟雾报警器");
        }else if("33".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:温度报警器");
        }else if("11".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:可燃气体探测器");
        }else if("121".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:声光警报器");
        }else if("124".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:故障电弧探测器");
        }else if("128".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:电气火灾探测器");
        }else if("23".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:手动报警开关");
        }else if("26".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:手动报警开关(无线)");
        }else if("45".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:烟雾报警器(无线)");
        }else if("38".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:温度报警器(无线)");
        } else if("14".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:可燃气体探测器(无线)");
        }else if("127".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:声光警报器(无线)");
        }else if("125".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:故障电弧探测器(无线)");
        }else if("129".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing,"类型:电气火灾探测器(无线)");
        }  else{
            helper.setText(R.id.tv_leixing,"类型:");
        }
    }
}
