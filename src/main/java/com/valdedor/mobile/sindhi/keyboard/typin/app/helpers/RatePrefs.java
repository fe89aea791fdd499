/*
 * Keeps RateDialog's launch counter and its rated flag in the private preferences file
 * "rate_prefs". Unset values read as 0 and false.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * RateDialog's store: how often the prompt was counted and whether the user has rated.
 */
public class RatePrefs {
    SharedPreferences prefs;

    public RatePrefs(Context context) {
        prefs = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        return prefs.getInt("launchCount", 0);
    }

    public void incrementLaunchCount() {
        // Reads the current count and writes it back one higher, so each call adds exactly one,
        // starting from 0.
        prefs.edit().putInt("launchCount", getLaunchCount() + 1).apply();
    }

    public boolean isRated() {
        return prefs.getBoolean("isRated", false);
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("isRated", rated).apply();
    }
}
