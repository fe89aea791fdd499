// Stand-in for Google Mobile Ads' InterstitialAd: every load fails with "no fill" (3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onAdFailedToLoad(3);
                }
            });
        }
    }

    /** Is an ad loaded. */
    public boolean a() {
        return false;
    }

    /** Show: there is never an ad to show. */
    public void b() {
    }
}
