/*
 * Handles taps on the promotion screen's close button: a tap finishes the AdActivity_ it was
 * given, closing that screen.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {
    final AdActivity_ activity;

    AdCloseClickListener(AdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
