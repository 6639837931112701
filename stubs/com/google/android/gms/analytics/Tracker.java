// Stand-in for Google Analytics' Tracker (play-services-analytics, not served here): it sends no hit anywhere,
// it writes each one to the log under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> params) {
        Log.i("Tracker", "hit " + params);
    }
}
