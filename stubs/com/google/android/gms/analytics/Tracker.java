// Stand-in for the analytics tracker: no analytics service is reached. It keeps the screen name
// and writes each hit, with that name, to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    /** Sets the screen name that the next hits are sent for. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "screen " + screenName + " hit " + hit);
    }
}
