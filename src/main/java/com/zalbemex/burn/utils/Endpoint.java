package com.zalbemex.burn.utils;

import android.net.Uri;

/**
 * The server the app talks to. Its address is a setting: the system property "burn.server.url",
 * which points at this machine unless set otherwise.
 */
public enum Endpoint {
    PRODUCTION(System.getProperty("burn.server.url", "https://localhost:8443"));

    private final String url;

    Endpoint(String url) {
        this.url = url;
    }

    public Uri getBaseUrl() {
        return Uri.parse(url);
    }

    public Uri getWebUri() {
        return Uri.parse(url);
    }
}
