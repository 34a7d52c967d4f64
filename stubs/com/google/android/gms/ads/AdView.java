// Stand-in for the banner ad view: no ad service is reached. It is a plain view that a layout can
// inflate, and each call writes one line to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the given request. */
    public void a(c_2 request) {
        Log.i(TAG, "load");
    }

    /** Resumes the ad. */
    public void a() {
        Log.i(TAG, "resume");
    }

    /** Pauses the ad. */
    public void b() {
        Log.i(TAG, "pause");
    }

    /** Destroys the ad. */
    public void c() {
        Log.i(TAG, "destroy");
    }
}
