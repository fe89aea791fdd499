/*
 * Shows a full-screen promotion with close and install buttons, each handled by its own listener
 * class that is given this activity. On creation it flips the "counter" string in the "counterad"
 * preferences, which BottomActivity reads on back press to choose between this screen and its exit
 * dialog.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AdActivity_ extends Activity {
    Button closeButton;

    Button installButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_saver_ad);
        closeButton = (Button) findViewById(R.id.close);
        installButton = (Button) findViewById(R.id.install);
        closeButton.setOnClickListener(new AdCloseClickListener(this));
        installButton.setOnClickListener(new AdInstallClickListener(this));
        // Toggle the shared ad counter between 0 and 1
        int x = 1;
        SharedPreferences counterValue = getSharedPreferences("counterad", MODE_PRIVATE);
        // A stored "0" becomes "1" and any other number becomes "0"; the value must parse as an
        // int, which holds when BottomActivity starts this screen, since it does so only after the
        // counter is set.
        if (Integer.parseInt(counterValue.getString("counter", "")) == 0) {
            x = 1;
        } else {
            x = 0;
        }
        SharedPreferences.Editor editor = getSharedPreferences("counterad", MODE_PRIVATE).edit();
        editor.putString("counter", String.valueOf(x));
        editor.apply();
    }

    public void enableInterstitialAd(View v) {

    }
}
