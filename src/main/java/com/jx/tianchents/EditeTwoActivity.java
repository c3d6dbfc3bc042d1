/*
 * Lets the user edit one secondary-code entry and returns it to the screen that opened this one.
 * onCreate fills the fields from intent extras, turns the numeric type code into a device-type
 * label, and keeps the position extra. The OK click checks loop, address, channel, code length and
 * the note's byte size. If these pass, it returns the values with RESULT_OK and the unchanged
 * position, so the caller can find the entry to update. Back finishes with no result set.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.ToastUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;

public class EditeTwoActivity extends Activity {
    @BindView(R.id.et_huilu)
    EditText etHuilu;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.et_tongdao)
    EditText etTongdao;
    @BindView(R.id.et_twoma)
    EditText etTwoma;
    @BindView(R.id.et_zhushi_hine)
    EditText etZhushiHine;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * This value is never read or parsed here; it is only copied into the result intent so the
     * caller can match the reply to its row.
     */
    private String position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_devicetye)
    EditText etDevicetye;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittwoma);
        MyApplication.getInstance().addActivity(this);
        // Binding must come before the first use of tv_title, because the fields stay null until
        // bind fills them.
        ButterKnife.bind(this);
        tv_title.setText("编辑二次码");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
if(getIntent()!=null){

    position = getIntent().getStringExtra("position");

    // A non-empty type code is mapped to a fixed label, and any code not listed, such as "99",
    // blanks the field. A missing or empty type leaves whatever text the layout gives it.
    if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
        String type = getIntent().getStringExtra("type");
        if("42".equals(type)){
            etDevicetye.setText("烟雾报警器");
        }else if("33".equals(type)){
            etDevicetye.setText("温度报警器");
        }else if("11".equals(type)){
            etDevicetye.setText("可燃气体探测器");
        }else if("121".equals(type)){
            etDevicetye.setText("声光警报器");
        }else if("124".equals(type)){
            etDevicetye.setText("故障电弧探测器");
        }else   if("128".equals(type)){
            etDevicetye.setText("电气火灾探测器");
        }else if("23".equals(type)){
            etDevicetye.setText("手动报警开关");
        }else if("26".equals(type)){
            etDevicetye.setText("手动报警开关(无线)");
        }else if("45".equals(type)){
            etDevicetye.setText("烟雾报警器(无线)");
        }else if("38".equals(type)){
            etDevicetye.setText("温度报警器(无线)");
        }else if("14".equals(type)){
            etDevicetye.setText("可燃气体探测器(无线)");
        }else if("127".equals(type)){
            etDevicetye.setText("声光警报器(无线)");
        }else if("125".equals(type)){
            etDevicetye.setText("故障电弧探测器(无线)");
        }else if("129".equals(type)){
            etDevicetye.setText("电气火灾探测器(无线)");
        }else {
            etDevicetye.setText("");
        }
    }

    // Each extra overwrites its field only when it is non-empty, so an absent value keeps the
    // layout's default text.
    if(!TextUtils.isEmpty(getIntent().getStringExtra("huilu"))){
        etHuilu.setText(getIntent().getStringExtra("huilu"));
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("dizhi"))){
        etDizhi.setText(getIntent().getStringExtra("dizhi"));
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("tongdao"))){
        etTongdao.setText(getIntent().getStringExtra("tongdao"));
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("twoma"))){
        etTwoma.setText(getIntent().getStringExtra("twoma"));
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra("zhushi"))){
        etZhushiHine.setText(getIntent().getStringExtra("zhushi"));
    }


}


    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {


        // Loop, address and channel are sent as numbers, so none may be left empty.
        if (TextUtils.isEmpty(etHuilu.getText().toString().trim()) || TextUtils.isEmpty(etDizhi.getText().toString().trim())
                || TextUtils.isEmpty(etTongdao.getText().toString().trim())) {
            ToastUtil.showMessage("回路、地址和通道不能为空");
            return;
        }
        // Only an upper bound is checked: an address of "256" stops here with a toast, while "255"
        // passes.
        if (Integer.parseInt(etDizhi.getText().toString().trim())>255){
            ToastUtil.showMessage("地址必须小于等于255");
            return;
        }
        if (Integer.parseInt(etTongdao.getText().toString().trim())>255){
            ToastUtil.showMessage("通道必须小于等于255");
            return;
        }

        // The trimmed text must be exactly 8 characters; the trimmed text is returned.
        if (etTwoma.getText().toString().trim().length()!=8){
            ToastUtil.showMessage("二次码必须八位");
            return;
        }
        // The note's limit is counted in GBK bytes, not characters. Most Chinese characters take
        // two bytes each in GBK, so ten of them or twenty ASCII letters fit, and eleven Chinese
        // characters give 22 bytes and are rejected.
        String zhushi = etZhushiHine.getText().toString();
        // It starts empty so the variable has a value even when the catch runs. In that case the
        // length check is skipped and the result is still sent.
        byte[] gbkBytes = new byte[0];
        try {
            gbkBytes = zhushi.getBytes("GBK");
            Log.e("字节", ""+gbkBytes.length);
            if (gbkBytes.length>20){
                ToastUtil.showMessage("注释要小于20个字节");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Loop, address, channel and note are returned as typed, including any surrounding spaces.
        // Only the secondary code is trimmed, as checked above.
        Intent intent = new Intent();
        intent.putExtra("huilu", etHuilu.getText().toString());
        intent.putExtra("dizhi", etDizhi.getText().toString());
        intent.putExtra("tongdao", etTongdao.getText().toString());
        intent.putExtra("twoma", etTwoma.getText().toString().trim());
        intent.putExtra("zhushi", etZhushiHine.getText().toString());
        intent.putExtra("position", position);
        // The result must be set before finish so that the caller's onActivityResult receives
        // these extras.
        setResult(RESULT_OK,intent);
        finish();
    }
}
