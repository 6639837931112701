package com.valmenex.framework.implementation;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

// The application named in the manifest: it keeps the one analytics Tracker of the game.
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
