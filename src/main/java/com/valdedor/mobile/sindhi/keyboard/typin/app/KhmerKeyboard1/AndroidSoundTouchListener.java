/*
 * Plays a key-sound preview from the androidText row of Keyboard_SoundSettingsActivity. The
 * listener reads the view through the activity it was given, hit-tests each released touch against
 * the view's end drawable, and plays a clip on its own short-lived MediaPlayer.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.valdedor.mobile.sindhi.keyboard.typin.app.R;

/**
 * Plays the Android sound when a touch is released over the right-hand drawable of
 * androidText.
 */
class AndroidSoundTouchListener implements View.OnTouchListener {


   final  Keyboard_SoundSettingsActivity activity;

    AndroidSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP){

                // Index 2 of getCompoundDrawables is the right drawable. With a right edge of 1000
                // and a 64-wide icon, a release at raw x 936 or more counts as a hit.
                if(event.getRawX() >= (activity.androidText.getRight() - activity.androidText.getCompoundDrawables()[2].getBounds().width())) {
                    MediaPlayer mobile = MediaPlayer.create(activity, R.raw.android);
                    // Each tap makes a new player, which frees itself once the clip has finished.
                    mobile.setOnCompletionListener(MediaPlayer::release);
                    mobile.start();
                    return true;
                }
            }
            // Returning false leaves presses and other releases to the view's normal handling.
            return false;
        }
    }
