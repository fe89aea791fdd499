// Stand-in for Google Mobile Ads' VideoOptions; options have no effect without ads.
package com.google.android.gms.ads;

public final class i {

    public static final class a_2 {

        public a_2 a(boolean startMuted) {
            return this;
        }

        public i a() {
            return new i();
        }
    }
}
