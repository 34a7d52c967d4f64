package es.garbevel.chordstransposer;

import android.app.Application;

import com.google.android.gms.analytics.e;

/**
 * Application that holds the analytics tracker, so every screen reports through the same one.
 */
public class AnalyticsApplication extends Application {
    private e tracker;

    // TRACKER FOR GA - CREATED ON FIRST USE
    synchronized public e getTracker() {
        if (tracker == null) {
            tracker = new e();
        }
        return tracker;
    }
}
