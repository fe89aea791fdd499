/*
 * Lets the user pick the key click sound from seven labels. Tapping a label stores the matching
 * mp3 file name through KeyboardPreferences, shows a toast and closes the screen, so one pick ends
 * the visit. Each label also carries its own touch listener built with this activity. A banner ad
 * is loaded in onCreate and then paused, resumed and destroyed along with the activity, as on the
 * help screen.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.valdedor.mobile.sindhi.keyboard.typin.app.R;

public class Keyboard_SoundSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView samsungText;
    TextView androidText;
    TextView iphoneText;
    TextView woodText;
    TextView waterText;
    TextView hardText;
    TextView typewriterText;
    com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences preferences;
    AdView adView;

    @Override
    public void onBackPressed() {
        if (adView != null) {
            adView.destroy();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The default case sits first, but Java matches cases by value, not by order; an id
        // outside the seven leaves the stored sound unchanged yet still reaches the toast and
        // finish() below.
        switch (view.getId()) {
            default:
                break;
            case R.id.text_samsung:
                preferences.setSoundName("samsung.mp3");
                break;
            case R.id.text_android:
                preferences.setSoundName("android.mp3");
                break;
            case R.id.text_iphone:
                preferences.setSoundName("iphone.mp3");
                break;
            case R.id.text_wood:
                preferences.setSoundName("wood.mp3");
                break;
            case R.id.text_water:
                preferences.setSoundName("water.mp3");
                break;
            case R.id.text_hard:
                preferences.setSoundName("hard.mp3");
                break;
            case R.id.text_typewriter:
                preferences.setSoundName("typewriter.mp3");
                break;
        }
        Toast.makeText(this, "Key sound has been updated", Toast.LENGTH_SHORT).show();
        // Closes the screen after any click, so a single tap both saves the choice and returns.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard_activity_sound_settings);
        adView = findViewById(R.id.ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // preferences is created before any click listener is attached below, so onClick never
        // runs with a null preferences.
        preferences = new com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences(this);
        samsungText = (TextView) findViewById(R.id.text_samsung);
        androidText = (TextView) findViewById(R.id.text_android);
        iphoneText = (TextView) findViewById(R.id.text_iphone);
        woodText = (TextView) findViewById(R.id.text_wood);
        waterText = (TextView) findViewById(R.id.text_water);
        hardText = (TextView) findViewById(R.id.text_hard);
        typewriterText = (TextView) findViewById(R.id.text_typewriter);
        samsungText.setOnClickListener(this);
        androidText.setOnClickListener(this);
        iphoneText.setOnClickListener(this);
        woodText.setOnClickListener(this);
        waterText.setOnClickListener(this);
        hardText.setOnClickListener(this);
        typewriterText.setOnClickListener(this);
        // Touch listeners run before the click listener; a touch listener that returns true from
        // onTouch consumes the event, and onClick for that label then never fires, so the two must
        // agree.
        samsungText.setOnTouchListener(new SamsungSoundTouchListener(this));
        androidText.setOnTouchListener(new AndroidSoundTouchListener(this));
        iphoneText.setOnTouchListener(new IphoneSoundTouchListener(this));
        woodText.setOnTouchListener(new WoodSoundTouchListener(this));
        waterText.setOnTouchListener(new WaterSoundTouchListener(this));
        hardText.setOnTouchListener(new HardSoundTouchListener(this));
        typewriterText.setOnTouchListener(new TypewriterSoundTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, routed through onBackPressed so it destroys the ad and
        // finishes the same way as the back key.
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
