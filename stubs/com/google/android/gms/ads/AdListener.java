// Stand-in for Google Mobile Ads' AdListener: ad event callbacks, all empty by default.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    /** Answers a load later on the main thread, as an ad service would: no ad ("no fill", 3). */
    static void noFill(final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(3);
                }
            });
        }
    }
}
