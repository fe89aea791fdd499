// Stand-in for Google Mobile Ads' AdListener: ad event callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
