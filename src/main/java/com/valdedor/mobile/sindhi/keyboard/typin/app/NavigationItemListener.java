/*
 * Handles BottomActivity's bottom navigation. The home and settings items set the activity's
 * currentFragment and reach one fragment replacement at the end. The more and share items start
 * outside activities and return early without touching the frame. Every path returns true, so the
 * tapped item is shown as selected.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.SettingsFragment;
import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.FontApplier;

class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final BottomActivity activity;

    NavigationItemListener(BottomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.navigation_home:

                // Home also sets the activity's analytics instance, may show RateDialog (every
                // sixth count, until rated), and sets the default font before choosing the
                // fragment.
                activity.analytics = FirebaseAnalytics.getInstance(activity);
                RateDialog rateDialog = new RateDialog(activity, 6);
                FontApplier.setDefaultFont(activity, "DEFAULT", "fonts/simpo.ttf");
                // Rechecked on every home selection, so a keyboard enabled since creation is
                // picked up here.
                if(activity.isKeyboardEnabled()) {
                    activity.currentFragment = KeyboardSwitchFragment.newInstance();
                } else {
                    activity.currentFragment = KeyboardEnableFragment.newInstance();
                }

                break;
            case R.id.navigation_more:
                // Sets KeyboardSwitchFragment's static actionTaken flag before leaving for the
                // store page; share does the same.
                KeyboardSwitchFragment.actionTaken = true;
                try{
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SUF+Productions")));
                }catch(ActivityNotFoundException anfe){
                    Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_LONG).show();
                }
                return true;

            case R.id.navigation_share:
                KeyboardSwitchFragment.actionTaken = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Built from this app's package id, so the shared text links to this app's own
                // listing.
                String moreappLink = "Download Urdu Keyboard for free : \n http://play.google.com/store/apps/details?id=" + activity.getPackageName();

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, moreappLink);
                activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));

                return true;
            case R.id.navigation_setting:
                activity.currentFragment =  SettingsFragment.newInstance();
                break;
            // Unknown ids return before the transaction, so currentFragment and the frame stay as
            // they were.
            default:
                return true;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, activity.currentFragment);
        fragmentTransaction.commit();
        return true;
    }
}
