package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether BottomActivity may show its ad screen: only while the device is online, since
 * that screen only leads to a store page.
 */
class AdGate {
    final Context context;

    AdGate(Context context) {
        this.context = context;
    }

    boolean shouldShowAd() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
