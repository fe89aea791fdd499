package com.valdedor.mobile.sindhi.keyboard.typin.app.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial shared by the screens: shown when an ad is loaded, otherwise a new one is
 * requested for the next time.
 */
public class InterstitialAdHelper {
    static InterstitialAd interstitialAd;

    public static void showAd(Activity activity) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
