/*
 * Shows the app's version name on a settings screen and clears stored preferences when the clear
 * row is tapped. onCreate binds the views with ButterKnife, takes the SharedPrefsHelper instance
 * and builds the label from a resource prefix, the package's versionName and a closing
 * parenthesis. A click on the clear row calls clear() on that helper and confirms with a toast.
 */
package com.jx.tianchents.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.db.SharedPrefsHelper;
import com.jx.tianchents.ui.base.BaseActivity;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_edition_number)
    TextView tvEditionNumber;
    @BindView(R.id.set_clear)
    LinearLayout tvClear;
    private SharedPrefsHelper sharedPrefsHelper;
    private String model;
    private String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        setTitle(R.string.activity_set);
        // onClick depends on this helper, so it must be set during onCreate, before any click can
        // arrive.
        sharedPrefsHelper = SharedPrefsHelper.getInstance(this);

        try {
            // If the package lookup in getVersionName throws, the catch only logs the error and
            // the label keeps its layout text.
            tvEditionNumber.setText(getResources().getString(R.string.tv_edition_number) + getVersionName() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @OnClick({R.id.set_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_clear:
                // Nothing on this screen is reloaded after the clear; only the toast shows that it
                // happened.
                sharedPrefsHelper.clear();
                toastS(R.string.toast_clear);
                break;
        }
    }


    /**
     * get the current version name
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // Flags 0 asks for no extra package details, because only versionName is read from the
        // result.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

}
