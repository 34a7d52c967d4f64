// Stand-in for the analytics hit builders: no analytics service is reached.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class c {

    /** Builder of a screen-view hit. */
    public static class b {
        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("hitType", "screenview");
            return hit;
        }
    }
}
