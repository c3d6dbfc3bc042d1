/*
 * Fills one list row per XieYiBean, showing its state, loop, sensitivity, actual address and
 * mapped address, each after a Chinese label. The type field holds a numeric code as text, and
 * convert turns each known code into a device name; wireless devices have codes of their own. The
 * adapter only reads the beans, so whoever builds the list has to fill them first.
 */
package com.jx.tianchents;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XieYiAdapter extends BaseQuickAdapter<XieYiBean, BaseViewHolder> {
    public XieYiAdapter(int layoutResId, @Nullable List<XieYiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XieYiBean item) {
        helper.setText(R.id.tv_number, item.getState());
        helper.setText(R.id.tv_huilu, "回路:" + item.getHuilu());
        helper.setText(R.id.tv_lingmin, "灵敏度:" + item.getLingmindu());
        // This raw code never stays on screen, because every branch of the chain below, including
        // the final else, sets tv_leixing again.
        helper.setText(R.id.tv_leixing, "类型:" + item.getLeixing());
        helper.setText(R.id.tv_shijidizhi, "实际地址: " + item.getShijidizhi());
        helper.setText(R.id.tv_yingshedizhi, "映射地址: " + item.getYingshedizhi());
        // Calling equals on the literal means a null type does not throw and just falls through to
        // the else. For example, type "45" ends up as "类型:烟雾报警器(无线)".
        if ("42".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:烟雾报警器");
        }else if ("33".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:温度报警器");
        }else if ("11".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:可燃气体探测器");
        }else if ("121".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:声光警报器");
        }else if ("124".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:故障电弧探测器");
        }else if ("128".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:电气火灾探测器");
        }else if ("23".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:手动报警开关");
        }else if ("26".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:手动报警开关(无线)");
        }else if ("45".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:烟雾报警器(无线)");
        }else if ("38".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:温度报警器(无线)");
        }else if ("14".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:可燃气体探测器(无线)");
        }else if("127".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:声光警报器(无线)");
        }else if("125".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:故障电弧探测器(无线)");
        }else if("129".equals(item.getLeixing())){
            helper.setText(R.id.tv_leixing, "类型:电气火灾探测器(无线)");
        }else {
            helper.setText(R.id.tv_leixing, "类型:");
        }
    }
}
