/*
 * Handles ad callbacks for the interstitial on the keyboard enable screen, reaching the fragment
 * through the callback's outer EnableClickListener reference.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Set on KeyboardEnableFragment's interstitial by EnableAnimationCallback. Its onAdClosed() override
 * repeats that callback's other branch and then loads a new ad.
 */
class InstallPromptAdListener extends AdListener {
    final EnableClickListener.EnableAnimationCallback owner;

    InstallPromptAdListener(EnableClickListener.EnableAnimationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {

        // Request code 0 matches the check in KeyboardEnableFragment.onActivityResult, which
        // restarts BottomActivity if this app's input method is now enabled.
        owner.outer.fragment.startActivityForResult(new Intent("android.settings.INPUT_METHOD_SETTINGS"), 0);
        Intent dialogIntent = new Intent(owner.outer.fragment.getActivity(), Keyboard_DialogReceiver.class);
        dialogIntent.setAction("com.receiver.dialog");

        owner.outer.fragment.getActivity().sendBroadcast(dialogIntent);
        // An interstitial can be shown only once, so a fresh load is needed; it lets the next tap
        // on the enable area find isLoaded() true again.
        owner.outer.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());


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
