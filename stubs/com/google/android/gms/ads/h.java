// Stand-in for Google Mobile Ads' VideoController (never made here, as no ad loads).
package com.google.android.gms.ads;

public abstract class h {

    /** Aspect ratio. */
    public abstract float a();

    /** Has video. */
    public abstract boolean b();

    public abstract void a(a_2 callbacks);

    public abstract static class a_2 {

        /** Video ended. */
        public void a() {
        }
    }
}
