package com.zalbemex.burn.analytics;

import timber.log.Timber;

/**
 * Records the member's actions for the analytics service. The service is not part of this build,
 * so events go to the log.
 */
public class AnalyticsManager {

    public static void trackAmplitude(String event) {
        Timber.i("event: %s", event);
    }

    public static void trackAmplitude(String event, String property, boolean value) {
        Timber.i("event: %s %s=%s", event, property, value);
    }

    public static void trackAmplitude(String event, String property, String value) {
        Timber.i("event: %s %s=%s", event, property, value);
    }
}
