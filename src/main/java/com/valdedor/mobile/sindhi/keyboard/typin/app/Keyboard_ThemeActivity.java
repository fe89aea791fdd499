/*
 * Theme picker screen: a vertical RecyclerView lists the theme drawables through ThemeAdapter. A
 * banner ad is loaded at creation and paused, resumed and destroyed with the activity. A result
 * with request code 1 carries a picked image URI, which is passed to the CropImage screen. The
 * crop result is then saved through KeyboardPreferences as a custom theme, and an interstitial is
 * shown via InterstitialAdHelper. The action bar's up arrow acts like back.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences;
import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.InterstitialAdHelper;
import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.ThemeAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class Keyboard_ThemeActivity extends AppCompatActivity {
    AdView adView;
    RecyclerView themeRecycler;
    RecyclerView.LayoutManager layoutManager;
    KeyboardPreferences themeSettings;
    /**
     * Fifteen drawables passed to ThemeAdapter; themeNames holds fifteen names in the same order
     * but is not given to the adapter here.
     */
    private int[] themeDrawables = new int[]{R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8, R.drawable.ic_9, R.drawable.ic_10, R.drawable.ic_11, R.drawable.ic_12, R.drawable.ic_13, R.drawable.ic_14, R.drawable.ic_15};

    RecyclerView.Adapter themeAdapter;
    String[] themeNames = new String[]{"Black Yellow","Hazy Pink","Vivid Ice","Dark Red","Black Forest","Red Vine","HAZY SCIFI","CARBON DARK BLUE","White action","White","Green", "Blue","Sky Blue","Yellow","Pink"};



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK is expected to carry the chosen image URI in data; the
        // crop screen is started from this activity, so its result returns to this same method.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            Uri uri = data.getData();

            CropImage.ActivityBuilder cropImageBuilder = CropImage.activity(uri);
            cropImageBuilder.setGuidelines(CropImageView.Guidelines.ON);
            // The crop area is fixed to a 16:9 ratio, with guidelines shown.
            cropImageBuilder.setAspectRatio(16, 9);
            cropImageBuilder.a(true);
            cropImageBuilder.b(true);
            cropImageBuilder.start(Keyboard_ThemeActivity.this);
        }
        // The crop result arrives under the library's own request code, separate from request code
        // 1, so both checks run independently on every result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK)
        {
            Uri imageUri = CropImage.getActivityResult(data).getUri();
            // Marks the theme as custom and stores the cropped image's URI string as the theme
            // value.
            themeSettings.setCustomTheme(true);
            themeSettings.setTheme(imageUri.toString());

            Toast.makeText(this, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
            InterstitialAdHelper.showAd(Keyboard_ThemeActivity.this);

        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (adView != null) {
            adView.resume();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard_activity_theme);
        setTitle("Themes");
        adView = (AdView)findViewById(R.id.ad_banner);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        themeSettings = new KeyboardPreferences(this);
        themeRecycler = (RecyclerView)findViewById(R.id.themeRecycer);
        layoutManager = new LinearLayoutManager(this);
        themeRecycler.setLayoutManager(layoutManager);
        themeAdapter = new ThemeAdapter(this , themeDrawables);
        themeRecycler.setAdapter(themeAdapter);


    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        finish();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item appears because onCreate enables the up arrow; routing it through
        // onBackPressed closes this screen like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    protected void onPause() {
        // Pausing the banner here and resuming it in onResume ties its activity to the screen
        // being in the foreground.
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
