/*
 * Shows the full-screen start screen and decides where to go next. On first launch a privacy
 * dialog built from generateSp's text asks for consent, and only confirming stores the flag and
 * opens SettingActivity; on later launches SettingActivity opens after a three-second delay. The
 * delay runs on handler, which onDestroy clears.
 */
package com.jx.tianchents.ui.activity;

import com.jx.tianchents.SettingActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.PreferenceUtils;
import com.jx.tianchents.util.PrivacyDialog;
import com.jx.tianchents.util.ScreenInfoUtils;

/**
 * 启动界面
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Link labels; a label's array index decides which agreement page a click on it opens.
     */
    private String[] protocols;
    // runs the splash delay; cleared in onDestroy
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏 去掉toolbar
        ScreenInfoUtils.fullScreen(this);

        setContentView(R.layout.activity_launcher);
        //隐藏页面头部
        getSupportActionBar().hide();

        //从后台带到前台时直接关闭启动页
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        // Returning before bindView means neither the dialog nor the delayed start runs again when
        // the app is brought back to the front.
        if (broughtToFront) {
            finish();
            return;
        }

        bindView();
    }

    private void bindView() {


        // Defaults to true, so a fresh install always shows the dialog.
        boolean isFirst = PreferenceUtils.getBoolean("isFirst", true);   //启动app 或者 安装app 第一次
        Log.e("是否是第一次启动或安装app", "isFirst = " + isFirst);
        if (isFirst) {
            PrivacyDialog privacyDialog = new PrivacyDialog(mCurrentActivity, generateSp(), getString(R.string.dialog_permission_content), getString(R.string.dialog_permission_title));
            privacyDialog.setBtName("", "")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_confirm:
                                    PreferenceUtils.putBoolean("isFirst", false);
                                    openActivityAndCloseThis(SettingActivity.class);
                                    break;
                                // Leaving does not store the flag, so the dialog appears again on
                                // the next launch.
                                case R.id.btn_out:
                                    finish();
                                    break;
                            }
                        }
                    }).show();
        } else {
            // Posted to handler rather than run at once; the 3000 ms wait is the splash time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openActivityAndCloseThis(SettingActivity.class);
                }
            }, 3000);
        }


    }

    /**
     * Builds the black preface followed by each protocol as a clickable, coloured span; with two
     * protocols the result is preface, agreement, separator, privacy.
     */
    private SpannableStringBuilder generateSp() {  //生成协议 隐私政策使用
        String content = LauncherActivity.this.getResources().getString(R.string.dialog_permission_preface);
        //先创建一个字符串
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        //之后为字符串中各个点分别设置
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocols = new String[]{getResources().getString(R.string.permission_agreement), getResources().getString(R.string.permission_privacy)};
        for (int i = 0; i < protocols.length; i++) {
            final String protocol = protocols[i];//用来兼容内部类引用
            SpannableStringBuilder temp = new SpannableStringBuilder(protocol);
            // finalI picks the page: 0 opens the agreement with name "agreement", 1 the privacy
            // page with name "privacy".
            final int finalI = i;
            temp.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(View view) {
                                 Intent intent = new Intent(mCurrentActivity, AgreementActivity.class);

                                 switch (finalI) {
                                     case 0:
                                         intent.putExtra("title", getString(R.string.permission_title));
                                         intent.putExtra("name", "agreement");
                                         startActivity(intent);
                                         break;
                                     case 1:
                                         intent.putExtra("title", getString(R.string.permission_privacy_title));
                                         intent.putExtra("name", "privacy");
                                         startActivity(intent);
                                         break;
                                 }

                             }

                             @Override
                             public void updateDrawState(TextPaint ds) {
                                 super.updateDrawState(ds);
                                 ds.setUnderlineText(false);
                                 ds.setColor(Color.WHITE);
                             }

                         }
                    , 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            temp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(temp);

            //协议之间加个顿号做间隔
            if (i != protocols.length - 1) {
                SpannableStringBuilder separator = new SpannableStringBuilder(getString(R.string.permission_connect));
                // Only the separator's first character gets the black span.
                separator.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(separator);
            }
        }

        return spannableStringBuilder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a back press during the splash opens nothing after it
        handler.removeCallbacksAndMessages(null);
    }

}
