/*
 * Release build application that sets up logging by planting a ReleaseTree with Timber.
 */
package com.zalbemex.burn.app;

import com.zalbemex.burn.app.logs.ReleaseTree;

import timber.log.Timber;

public class ZalbeMexReleaseApplication extends BaseApplication{

    @Override
    protected void setupLogs() {
        Timber.plant(new ReleaseTree());
    }
}
