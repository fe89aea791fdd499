/*
 * Entry screen with a start image and a banner ad. Tapping the image runs StartButtonListener,
 * which opens BottomActivity and finishes this screen, and the banner request is sent as soon as
 * the layout is set.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class First_screen extends AppCompatActivity {
    ImageView startImage;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        startImage = (ImageView) findViewById(R.id.imgView2);
        startImage.setOnClickListener(new StartButtonListener(this));
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
