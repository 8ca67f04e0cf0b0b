/*
 * Reads a page title and address from the starting intent, puts the title in the toolbar and wires
 * its back arrow. It then loads the address into a WebView. That WebView is given a chrome client
 * holding this activity, and setPageLoadProgress moves and hides the progress bar.
 */
package com.zalbemex.burn.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Shows a web page (extras Constants.WEB_VIEW_URL and WEB_VIEW_TITLE) inside the app, with a bar
 * that follows the page's loading (WebViewProgressChromeClient).
 */
public class WebViewActivity extends BaseActivity {

    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        progress = findViewById(R.id.progress);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(this));
        tv_toolbar_title.setText(getIntent().getStringExtra(Constants.WEB_VIEW_TITLE));
        findViewById(R.id.iv_tool_back).setOnClickListener(v -> onBackPressed());
        WebView web_view = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that are followed inside this WebView rather than
        // handing them to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebViewProgressChromeClient(this));
        web_view.loadUrl(getIntent().getStringExtra(Constants.WEB_VIEW_URL));
    }

    /**
     * The value runs 0 to 100; the bar stays visible below 100 and is removed from the layout
     * (GONE) once the page reports 100.
     */
    void setPageLoadProgress(int pageLoadProgress) {
        progress.setProgress(pageLoadProgress);
        progress.setVisibility(pageLoadProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
