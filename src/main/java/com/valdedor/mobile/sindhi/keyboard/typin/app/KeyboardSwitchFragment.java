/*
 * Builds the keyboard app's start screen: onCreateView inflates the layout, loads an interstitial
 * ad, animates the hand image and the two headline texts, and attaches a click listener to each of
 * four tappable areas. The switch area flashes in an endless chain: startFlashAnimation passes the
 * fragment as the onEnd callback, call() starts the next run, and onDestroyView breaks the chain
 * by clearing switchLayout before it stops the current run. The static helpers tell whether the
 * system's default input method belongs to this app, and openInputPicker shows the system keyboard
 * picker.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences;

import java.util.ArrayList;

public class KeyboardSwitchFragment extends android.support.v4.app.Fragment implements YoYo.AnimatorCallback {

    LinearLayout switchLayout;
    LinearLayout switchDetailsLayout;
    LinearLayout keyboardSettingsLayout;
    LinearLayout keyboardThemesLayout;
    LinearLayout moreAppsLayout;
    TextView titleText;
    TextView subtitleText;
    ImageView handImage;
    KeyboardPreferences prefs;
    InterstitialAd interstitialAd;
    YoYo.YoYoString flashAnimation;
    public static Boolean actionTaken = false;
    InputMethodManager inputMethodManager;
    int retryCount = 0;
    int launchCount = 0;
    ArrayList<String> keywordList = new ArrayList<>();


    /**
     * Returns false at once for a null or empty id, because && stops before any parsing. Otherwise
     * the id is read as a flattened component name of the form package/class, and only its package
     * part is compared; for example "com.example.kb/.MyIme" checked against "com.example.kb" gives
     * true.
     */
    public static boolean isImeOfPackage(String imeId, String packageName) {

        return !TextUtils.isEmpty(imeId) &&
                ComponentName.unflattenFromString(imeId)
                        .getPackageName().equals(packageName);
    }

    /**
     * Reads the current default keyboard id from the secure settings and compares its package with
     * this app's package, so the result is true only when an input method from this app is the one
     * in use.
     */
    public static boolean isDefaultInputMethod(Context context) {
        String defaultInputMethod =
                Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD);

        return isImeOfPackage(defaultInputMethod, context.getPackageName());
    }

    public static KeyboardSwitchFragment newInstance() {

        KeyboardSwitchFragment fragment = new KeyboardSwitchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        prefs = new KeyboardPreferences(getContext());
        View rootView = inflater.inflate(R.layout.khmerkeyboard_activity_keyboad_switch, container, false);
        handImage = rootView.findViewById(R.id.act_keyboard_switch_iv_hand);
        // The hand pulses up to 100 more times after a 1000 ms delay, independent of the flash
        // chain on the switch area.
        YoYo.with(Techniques.Pulse).repeat(100).delay(1000).playOn(handImage);

        titleText = (TextView) rootView.findViewById(R.id.text1);
        subtitleText = (TextView) rootView.findViewById(R.id.text2);

        titleText.setVisibility(View.VISIBLE);
        // Title and subtitle each zoom in once, from opposite sides, after the same 1000 ms delay,
        // so they start moving together.
        YoYo.with(Techniques.ZoomInLeft).repeat(0).pivot(0, 100).delay(1000).playOn(titleText);
        YoYo.with(Techniques.ZoomInRight).repeat(0).pivot(100, 1).delay(1000).playOn(subtitleText);


        switchLayout = (LinearLayout) rootView.findViewById(R.id.layout_switch);
        switchDetailsLayout = (LinearLayout) rootView.findViewById(R.id.layout_switch_details);
        keyboardSettingsLayout = (LinearLayout) rootView.findViewById(R.id.keyboard_settings);
        keyboardThemesLayout = (LinearLayout) rootView.findViewById(R.id.keyboard_themes);
        moreAppsLayout = rootView.findViewById(R.id.more_apps);
        new RateDialog(getActivity(), 6);
        // Must come after switchLayout is bound above; called any earlier, the null guard in
        // startFlashAnimation would skip it and the flash chain would never start.
        startFlashAnimation();

        // Logs "true" or "false" for whether this app is the default keyboard; the result changes
        // nothing on screen.
        Log.d("TAG", isDefaultInputMethod(getActivity()) ? "true" : "false");


        switchLayout.setOnClickListener(new ShowAdClickListener(this));
        keyboardSettingsLayout.setOnClickListener(new SettingsClickListener());

        // The area bound as keyboardThemesLayout opens the share chooser.
        keyboardThemesLayout.setOnClickListener(new ShareClickListener());

        moreAppsLayout.setOnClickListener(new MoreAppsClickListener());
        return rootView;
    }

    class SettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // actionTaken is static, so the value set here is seen by every instance and by other
            // classes until something resets it; the settings, share and more-apps taps each set
            // it.
            actionTaken = true;
            startActivity(new Intent(getActivity(), BottomActivity.class).putExtra("val", "settings"));
        }
    }


    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            actionTaken = true;
            // Builds a plain-text send intent whose body ends with a store link made from this
            // app's package name, and wraps it in a chooser so the user picks the target app each
            // time.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String share = "Download soft keyboard from the below link : \n http://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            i.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            i.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(Intent.createChooser(i, "Sharing Option"));
        }

    }


    class MoreAppsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            actionTaken = true;
            // If no installed app can open the store page, startActivity throws
            // ActivityNotFoundException and a toast is shown instead of the fragment crashing.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en")));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "Unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Runs each time a Flash run on switchLayout ends and starts the next one, so the button keeps
     * flashing until onDestroyView clears switchLayout.
     */
    @Override
    public void call(Animator animator) {

        startFlashAnimation();
    }

    /**
     * Clears switchLayout before stopping the run, so the onEnd that stop() fires starts no new
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        switchLayout = null;
        if (flashAnimation != null) {
            flashAnimation.stop();
        }
    }

    /**
     * Each run lasts 3500 ms with one repeat, then call() restarts it through onEnd(this). Skipped
     * while switchLayout is not yet bound or onDestroyView has cleared it.
     */
    private void startFlashAnimation() {

        if (switchLayout != null) {
            flashAnimation = YoYo.with(Techniques.Flash)
                    .onEnd(this)
                    .duration(3500)
                    .repeat(1)
                    .playOn(switchLayout);
        }
    }

    /**
     * Needs the fragment attached to an activity, since it calls getActivity(); the manager is
     * kept in the field, and the picker is shown only when the system service is available.
     */
    final void openInputPicker() {

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showInputMethodPicker();
        }
    }




}
