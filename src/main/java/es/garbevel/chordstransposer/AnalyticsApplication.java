package es.garbevel.chordstransposer;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * Application that holds the analytics tracker, so every screen reports through the same one.
 */
public class AnalyticsApplication extends Application {
    private Tracker tracker;

    // TRACKER FOR GA - CREATED ON FIRST USE
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
