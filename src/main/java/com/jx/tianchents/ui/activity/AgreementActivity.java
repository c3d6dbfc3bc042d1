/*
 * Shows a locally bundled HTML page in a WebView, chosen by the "name" extra and the device
 * locale. bindView lists the asset folders under "page" and uses a language-country folder such as
 * "zh-cn" when one exists; otherwise it falls back to the bare language folder. It builds a file
 * URL from that folder, loads it, and reloads it on key events.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.web_content)
    WebView webContent;
    private String title;
    private String url;
    private String name;
    private List<String> assetsList;
    private String[] assetsFiles;
    /**
     * Stays empty when the "page" folder lists no entries, and the WebView is then asked to load
     * that empty string.
     */
    String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        bindView();
    }

    private void bindView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        try {
            assetsFiles = getAssets().list("page");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        String folder = getResources().getConfiguration().locale.getLanguage();
        // The country code is lower-cased, so an en_US locale looks for the folder "en-us".
        String localeFolder = folder + "-" + getResources().getConfiguration().locale.getCountry().toLowerCase();
        if (assetsFiles.length > 0) {
            assetsList = Arrays.asList(assetsFiles);
            if (assetsList.contains(localeFolder)) {
                folder = localeFolder;
            }
            // If no "name" extra was sent, the page file becomes "null.html".
            filePath = "file:android_asset/page/" + folder + "/" + name + ".html";
        }

        Log.e("标题及连接", "title = " + title + "fileName = " + folder + " fullName = " + localeFolder + " filePath = " + filePath);


        setTitle(title);
        webContent.loadUrl(filePath);
        // Returning true claims every key event the WebView offers to the client, and each such
        // event reloads the same page.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                view.loadUrl(filePath);
                return true;
            }
        });

    }
}
