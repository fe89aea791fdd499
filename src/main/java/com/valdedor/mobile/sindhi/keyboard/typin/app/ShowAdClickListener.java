package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.view.View;

/**
 * Sets actionTaken, then either calls interstitialAd.show() or opens the input picker at once.
 */
class ShowAdClickListener implements View.OnClickListener {
    final KeyboardSwitchFragment owner;

    ShowAdClickListener(KeyboardSwitchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        KeyboardSwitchFragment.actionTaken = true;
        if (owner.interstitialAd.isLoaded())
            owner.interstitialAd.show();
        else {

            owner.openInputPicker();
        }
        // Attached after the branch, and a new one replaces the old on every click.
        owner.interstitialAd.setAdListener(new NextStepAdListener(this));
    }
}
