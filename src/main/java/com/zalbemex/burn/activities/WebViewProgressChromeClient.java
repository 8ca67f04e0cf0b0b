/*
 * Passes each WebView load-progress update to the owning WebViewActivity's setPageLoadProgress,
 * then lets WebChromeClient's default handling run as well.
 */
package com.zalbemex.burn.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressChromeClient extends WebChromeClient {
  final WebViewActivity webViewActivity;

  WebViewProgressChromeClient(WebViewActivity activity) {
    this.webViewActivity = activity;
  }
  
  @Override
  public void onProgressChanged(WebView webView, int newPageLoadProgress) {
    webViewActivity.setPageLoadProgress(newPageLoadProgress);
    super.onProgressChanged(webView, newPageLoadProgress);
  }
}
