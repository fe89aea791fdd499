/*
 * Hosts the main screen: a bottom navigation bar handled by NavigationItemListener, and a frame
 * that holds one fragment at a time. On creation, a "val" extra selects the settings fragment;
 * otherwise the fragment depends on whether an input method from this app's package is enabled.
 * Back presses consult an AdGate and the "counterad" counter, which AdActivity_ also flips, to
 * choose between that promotion screen and an exit dialog offering exit, stay or rate.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.SettingsFragment;

public class BottomActivity extends AppCompatActivity  {

/**
 * Assigned just before each replacement of frame_layout, both in onCreate and in
 * NavigationItemListener.
 */
Fragment currentFragment = null;
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationItemListener(this);

    InputMethodManager inputMethodManager;
    String packageName;


    /**
     * Returns true on the first enabled input method whose package equals this app's, and false if
     * none match or the list is empty; it also fills the two fields above.
     */
    public boolean isKeyboardEnabled()
    {
        packageName = getPackageName();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : inputMethodManager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BottomActivity.this);
        builder.setMessage("Are you sure you want to exit?");

        // Not cancellable, so back or an outside tap cannot dismiss it; the user must choose one
        // of the three buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new ExitClickListener());
        builder.setNegativeButton("No", new NoClickListener());
        builder.setNeutralButton("Rate us", new RateUsClickListener());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Set by NavigationItemListener when the home item is chosen; it is null until then.
     */
    FirebaseAnalytics analytics;

    @Override
    public void onBackPressed() {
        // When adGate.shouldShowAd() is true: with no counter, "1" is stored and the exit dialog
        // follows. With counter 1, "0" is stored and the exit dialog follows. Any other value opens
        // AdActivity_. Since AdActivity_ flips the value when it opens, "0" gives the ad screen
        // (now 1), and the next back press gives the dialog.
        if(adGate.shouldShowAd())
        {
            // Starting with no counter, successive gated presses give dialog, dialog, ad screen,
            // dialog, ad screen, and so on.
            SharedPreferences value = getSharedPreferences("counterad",MODE_PRIVATE );

            if(value.getString("counter",  "").equals(""))
            {
                SharedPreferences.Editor editor = getSharedPreferences("counterad", MODE_PRIVATE).edit();
                editor.putString("counter", "1");
                editor.apply();
            }
            else
            {
                // Any counter value other than 1 opens the ad screen instead of the exit dialog
                if(Integer.parseInt(getSharedPreferences("counterad",MODE_PRIVATE).getString("counter",  "")) != 1)
                {
                    Intent i = new Intent(this,AdActivity_.class);
                    startActivity(i);
                    // Returning skips the exit dialog, so this press only opens the ad screen.
                    return;
                }

                SharedPreferences.Editor editor = getSharedPreferences("counterad",MODE_PRIVATE).edit();
                editor.putString("counter",String.valueOf(0));
                editor.apply();
            }

        }

       showExitDialog();
    }
    /**
     * Created in onCreate; onBackPressed depends on it being set.
     */
    AdGate adGate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard);
        adGate = new AdGate(this);

        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
       // Any non-null "val" extra selects the settings fragment, whatever its value.
       String q =  getIntent().getStringExtra("val");
       if(q != null)
       {
           currentFragment = SettingsFragment.newInstance();

       }
       else
       {
           // Checked only at creation; after the user enables the keyboard, KeyboardEnableFragment
           // restarts this activity so this test runs again.
           if(isKeyboardEnabled()) {
               currentFragment = KeyboardSwitchFragment.newInstance();
           } else {
               currentFragment = KeyboardEnableFragment.newInstance();
           }

       }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, currentFragment);
        fragmentTransaction.commit();



    }

    /**
     * Empty because the dialog closes itself on any button press, so "No" just returns the user to
     * the screen.
     */
    class NoClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    }

    /**
     * Opens this app's store page through the market: scheme, and falls back to the web address
     * when no activity handles it and startActivity throws ActivityNotFoundException.
     */
    class RateUsClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);

            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }

        }
    }
}
