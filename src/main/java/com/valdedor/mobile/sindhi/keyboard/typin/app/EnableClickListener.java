/*
 * Handles taps on KeyboardEnableFragment's enable area. The tapped layout plays a Tada animation
 * lasting 700 ms and repeated once. When it ends, the fragment's interstitial is shown if loaded;
 * otherwise the input method settings screen opens with request code 0 and a broadcast asks
 * Keyboard_DialogReceiver to show its dialog.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class EnableClickListener implements View.OnClickListener {
    final KeyboardEnableFragment fragment;
    final RelativeLayout layout;

    EnableClickListener(KeyboardEnableFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        YoYo.with(Techniques.Tada)
                .onEnd(new EnableAnimationCallback())
                .duration(700)
                .repeat(1)
                .playOn(layout);
    }

    class EnableAnimationCallback implements YoYo.AnimatorCallback {
        // Lets the ad listener reach the enclosing listener
        final EnableClickListener outer = EnableClickListener.this;

        @Override
        public void call(Animator animator) {
            if (fragment.interstitialAd.isLoaded())
                fragment.interstitialAd.show();
            else {
                // Request code 0 is the value KeyboardEnableFragment.onActivityResult checks when
                // the user comes back from the settings screen.
                fragment.startActivityForResult(new Intent("android.settings.INPUT_METHOD_SETTINGS"), 0);
                Intent dialogIntent = new Intent(fragment.getActivity(), Keyboard_DialogReceiver.class);
                dialogIntent.setAction("com.receiver.dialog");

                fragment.getActivity().sendBroadcast(dialogIntent);
            }
            // Replaced at every animation end, even when no ad was shown, so only the newest
            // InstallPromptAdListener receives the next ad close.
            fragment.interstitialAd.setAdListener(new InstallPromptAdListener(this));
        }
    }
}
