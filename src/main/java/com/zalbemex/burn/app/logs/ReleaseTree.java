/*
 * Timber tree that drops anything below WARN and writes the rest to Android's log, tagged "Burn"
 * when Timber gives no tag.
 */
package com.zalbemex.burn.app.logs;

import android.util.Log;

import timber.log.Timber;

/**
 * Release builds log warnings and errors only.
 */
public class ReleaseTree extends Timber.Tree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "Burn" : tag, message);
    }
}
