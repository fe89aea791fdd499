package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.view.View;

/**
 * Sets actionTaken, then either calls adView.show() or opens the input picker at once.
 */
class ShowAdClickListener implements View.OnClickListener {
    final KeyboardSwitchFragment owner;

    ShowAdClickListener(KeyboardSwitchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        KeyboardSwitchFragment.actionTaken = true;
        if (owner.adView.isLoaded())
            owner.adView.show();
        else {

            owner.openInputPicker();
        }
        // Attached after the branch, and a new one replaces the old on every click.
        owner.adView.setAdListener(new NextStepAdListener(this));
    }
}
