/*
 * Handles taps on the promotion screen's install button by opening a fixed app's store listing
 * through the given AdActivity_.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdInstallClickListener implements View.OnClickListener {
    final AdActivity_ activity;

    AdInstallClickListener(AdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.neontechs.batteryhealthdoctor");
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(myAppLinkToMarket);

        } catch (ActivityNotFoundException e) {
            // With no app to handle the market: scheme, startActivity throws
            // ActivityNotFoundException, so the same listing is opened as a Play Store web address
            // that a browser can handle.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.neontechs.batteryhealthdoctor");
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(myAppLinkToMarket);
        }

    }
}
