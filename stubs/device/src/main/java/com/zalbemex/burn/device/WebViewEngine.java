// Stand-in for the device's web view engine (Android System WebView), which Robolectric lacks; a renderer is not
// rebuilt, nothing is shown. A page loaded by address (http, https) is fetched off the main thread, and the app's
// WebViewClient and WebChromeClient hear on the main thread what an engine tells them: each redirect is offered to
// shouldOverrideUrlLoading (followed if not taken), the progress goes up to 100 and onPageFinished ends the load,
// also when the page cannot be had; the web view's title is then the page's own. A new load, or a new run, drops what
// an earlier one still had to tell.
// Registered for every run in robolectric.properties; the rest (last loaded address or data, history) stays Robolectric's.
package com.zalbemex.burn.device;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

@Implements(WebView.class)
public class WebViewEngine extends ShadowWebView {

    @RealObject
    private WebView webView;
    private Object load;
    private Application run;
    private String title;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        Object thisLoad = load = isWebAddress(url) ? new Object() : null;
        run = RuntimeEnvironment.getApplication();
        if (thisLoad != null) {
            tell(thisLoad, () -> {
                if (getWebChromeClient() != null) {
                    getWebChromeClient().onProgressChanged(webView, 10);
                }
                fetch(url, thisLoad);
            });
        }
    }

    private static boolean isWebAddress(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Asks for the page; its redirect, if any, is where the server sends the browser. */
    private void fetch(String url, Object thisLoad) {
        Thread thread = new Thread(() -> {
            String redirect = null;
            String pageTitle = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                if (connection.getResponseCode() / 100 == 3 && connection.getHeaderField("Location") != null) {
                    redirect = URI.create(url).resolve(connection.getHeaderField("Location")).toString();
                }
                InputStream page = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                Matcher named = Pattern.compile("<title>(.*?)</title>").matcher(page == null ? "" : new String(page.readAllBytes(), UTF_8));
                pageTitle = named.find() ? named.group(1) : null;
                connection.disconnect();
            } catch (IOException | IllegalArgumentException pageNotHad) {
                // the engine's error page: the load ends as any other
            }
            String next = redirect;
            String named = pageTitle;
            tell(thisLoad, () -> {
                title = named;
                arrived(url, next, thisLoad);
            });
        }, "web view engine");
        thread.setDaemon(true);
        thread.start();
    }

    private void arrived(String url, String redirect, Object thisLoad) {
        if (redirect != null && getWebViewClient() != null && getWebViewClient().shouldOverrideUrlLoading(webView, redirect)) {
            return;
        }
        if (isWebAddress(redirect)) {
            fetch(redirect, thisLoad);
            return;
        }
        if (getWebChromeClient() != null) {
            getWebChromeClient().onProgressChanged(webView, 100);
        }
        if (getWebViewClient() != null) {
            getWebViewClient().onPageFinished(webView, redirect != null ? redirect : url);
        }
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title != null ? title : super.getTitle();
    }

    /** Runs on the main looper while the load is still this web view's and the run that started it goes on. */
    private void tell(Object thisLoad, Runnable what) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (thisLoad == load && run == RuntimeEnvironment.getApplication()) {
                what.run();
            }
        });
    }
}
