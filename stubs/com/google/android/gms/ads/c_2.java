// Stand-in for the ad request and its builder: the request carries nothing, as no ad service is
// reached.
package com.google.android.gms.ads;

public class c_2 {

    /** Builder of an ad request. */
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
