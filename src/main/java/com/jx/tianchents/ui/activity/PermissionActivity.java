/*
 * Shows a first-run permission screen whose text ends with two tappable protocol links, each
 * opening AgreementActivity with its own title and name extras. onCreate inflates the layout,
 * binds views, hides the action bar, then builds the styled text. Confirming records that the
 * first run is over and moves to SettingActivity with a permission flag, while leaving just
 * finishes.
 */
package com.jx.tianchents.ui.activity;

import com.jx.tianchents.SettingActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.PreferenceUtils;

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    private String[] protocols;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Binding must follow setContentView so that tv_content exists, and must come before
        // bindView, which writes into tvContent.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        bindView();
    }

    private void bindView() {
        String text = getResources().getString(R.string.permission_eight);
        SpannableStringBuilder textbuilder = new SpannableStringBuilder(text);
        // The lead-in sentence is colored black over its full length before the links are appended
        // after it.
        textbuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocols = new String[]{
                getResources().getString(R.string.permission_agreement),
                getResources().getString(R.string.permission_privacy)
        };
        // For the two entries this yields lead-in, agreement link, separator, privacy link,
        // because the check below skips the separator after the last item.
        for (int i = 0; i < protocols.length; i++) {
            String protocol = protocols[i];
            SpannableStringBuilder builder = new SpannableStringBuilder(protocol);
            // The anonymous span needs a final copy of the loop index: 0 selects the agreement
            // page and 1 the privacy page.
            final int finalI = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(PermissionActivity.this, AgreementActivity.class);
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
            }, 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textbuilder.append(builder);
            if (i != protocols.length - 1) {
                SpannableStringBuilder separator = new SpannableStringBuilder(getString(R.string.permission_and));
                separator.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textbuilder.append(separator);
            }
        }
        tvContent.setText(textbuilder);
        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpans, so
        // the links would not open anything.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Clearing isFirst marks consent as given, and the isPermission flag travels in
                // the bundle to SettingActivity.
                PreferenceUtils.putBoolean("isFirst", false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPermission", true);
                openActivityAndCloseThis(SettingActivity.class,bundle);
                break;
            case R.id.btn_out:
                // Declining closes only this activity and leaves the stored flag untouched.
                finish();
                break;
        }
    }
}
