/*
 * Fragment shown in BottomActivity while no input method from this app is enabled. Creating its
 * view loads an interstitial ad, wires the enable area to EnableClickListener, and starts entry
 * animations on the hand image and the two texts. When the settings screen started with request
 * code 0 returns as cancelled, it scans the enabled input methods. If this app's is among them, it
 * starts BottomActivity again and finishes the current activity, so the host rebuilds and picks
 * the switch fragment.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences;

import java.util.List;

public class KeyboardEnableFragment extends Fragment {
    KeyboardPreferences keyboardPrefs;
    private ImageView handImage;
    private Animation zoomInAnimation;
    int requestCount = 0;
    TextView titleText;
    TextView subtitleText;
    /**
     * Shared with EnableClickListener and InstallPromptAdListener, which show it, replace its
     * listener and reload it; a new instance is created on every onCreateView, so a recreated view
     * starts with a fresh ad.
     */
    InterstitialAd interstitialAd;

    public static KeyboardEnableFragment newInstance() {
        return new KeyboardEnableFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        View view = inflater.inflate(R.layout.khmerkeyboard_activity_keyboard_enable, container, false);
        handImage = (ImageView) view.findViewById(R.id.act_keyboard_iv_hand);
        keyboardPrefs = new KeyboardPreferences(getContext());
        zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        // The pulse starts after 2000 ms and repeats 100 times, so the hand keeps moving for a
        // long stretch but not without end.
        YoYo.with(Techniques.Pulse)
                .delay(2000)
                .repeat(100)
                .playOn(handImage);

        // Constructing RateDialog shows it by itself when RatePrefs' launch count is a multiple of
        // 6 and the user has not rated, and increments the count either way; the reference is not
        // kept.
        RateDialog rateDialog = new RateDialog(getActivity(), 6);

        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_enable);
        layout.setOnClickListener(new EnableClickListener(this, layout));

        titleText = (TextView) view.findViewById(R.id.text1);
        subtitleText = (TextView) view.findViewById(R.id.text2);

        YoYo.with(Techniques.ZoomInLeft)
                .repeat(0)
                .pivot(0, 100f)
                .delay(1000)
                .playOn(titleText);

        YoYo.with(Techniques.ZoomInRight)
                .repeat(0)
                .pivot(100, 1f)
                .delay(1000)
                .playOn(subtitleText);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is checked. The enabled-input-method check below decides, not the
        // result code.
        if (requestCode == 0 && resultCode == Activity.RESULT_CANCELED) {
            InputMethodManager imeManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();

            for (InputMethodInfo imeInfo : enabledImes) {

                // Any input method declared by this app's package counts, the same test
                // BottomActivity.isKeyboardEnabled uses.
                if (imeInfo.getPackageName().equals(getActivity().getPackageName())) {
                    startActivity(new Intent(getActivity(), BottomActivity.class));
                    getActivity().finish();
                }
            }
        }

    }

}
