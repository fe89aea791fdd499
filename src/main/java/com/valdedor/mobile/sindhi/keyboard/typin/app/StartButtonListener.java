/*
 * Handles taps on First_screen's start image: it opens BottomActivity, then finishes First_screen
 * so that back from the main screen does not return to it.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.Intent;
import android.view.View;

class StartButtonListener implements View.OnClickListener {
    final First_screen activity;

    StartButtonListener(First_screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,BottomActivity.class);
        activity.startActivity(intent);
        activity.startImage.setVisibility(View.VISIBLE);
        activity.finish();

    }
}
