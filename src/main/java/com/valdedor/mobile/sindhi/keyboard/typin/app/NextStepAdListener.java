package com.valdedor.mobile.sindhi.keyboard.typin.app;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Set by ShowAdClickListener. Its onAdClosed() override opens the input picker and then requests a new ad
 * on the same interstitialAd.
 */
class NextStepAdListener extends AdListener {
    final ShowAdClickListener owner;

    NextStepAdListener(ShowAdClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {

        owner.owner.openInputPicker();

        owner.owner.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
