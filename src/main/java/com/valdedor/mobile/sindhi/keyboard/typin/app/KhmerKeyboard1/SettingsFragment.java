/*
 * Builds the keyboard settings screen. onCreateView inflates the layout, binds the three switches
 * to KeyboardPreferences so that every toggle is saved at once, sends row clicks to other
 * activities, and starts a native ad request. The ad path runs from requestAd through AdLoader to
 * AppInstallAdListener or ContentAdListener, and then to the populate methods, which fill an
 * inflated ad view and place it in the placeholder. refreshButton and videoStatusText are shared
 * status widgets that these callbacks update. Choosing a photo theme goes through the storage
 * permission, an image picker and a 16:9 crop, and the resulting URI is stored as a custom theme.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.valdedor.mobile.sindhi.keyboard.typin.app.Keyboard_ThemeActivity;
import com.valdedor.mobile.sindhi.keyboard.typin.app.R;
import com.valdedor.mobile.sindhi.keyboard.typin.app.WebViewClass;
import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.InterstitialAdHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;
import java.util.Locale;

/**
 * Settings screen of the keyboard: key sound, vibration and suggestion switches,
 * themes, photo theme, help, privacy and a native ad.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener{

    /**
     * Created in onCreateView. onResume checks it for null because it can run before the
     * preferences exist.
     */
    KeyboardPreferences preferences;
    LinearLayout helpLayout, privacyLayout, themesLayout, photoLayout, soundLayout;
    Switch keySoundSwitch, vibrationSwitch, suggestionsSwitch;
    private CheckBox contentCheckBox;
    private CheckBox startMutedCheckBox;
    private CheckBox appInstallCheckBox;
    private Button refreshButton;
    private TextView videoStatusText;
    /**
     * Both placeholders are looked up by the same id, so they refer to one FrameLayout, and
     * whichever ad format loads last replaces the other.
     */
    FrameLayout appInstallAdPlaceholder;
    FrameLayout contentAdPlaceholder;
    /**
     * The host activity captured in onCreateView. It is passed to the crop builder as the
     * launching context.
     */
    Context context;

    /**
     * Binds each asset view to the ad view first, then fills the text, icon and media, and
     * registers the ad last. Status text and refreshButton are updated according to whether the ad
     * carries video.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();

        // Lets VideoAdListener re-enable refresh when a video ad finishes playing.
        videoController.setVideoLifecycleCallbacks(new VideoAdListener());

        // Registering the asset views tells the ad SDK which child displays which asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        // Show the media view when the ad has video, otherwise the main image.
        final MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        final ImageView mainImageView =(ImageView) adView.findViewById(R.id.appinstall_image);

        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

            // The aspect ratio is shown with two decimals, so a ratio of 1.7777 reads "1.78:1".
            videoStatusText.setText(String.format(Locale.getDefault(),
                    ("Video status: Ad contains a %.2f:1 video asset."),
                    videoController.getAspectRatio()));

        } else {
            // Without video, refresh is enabled right away. In the video branch it stays disabled
            // until onVideoEnd.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(
                    nativeAppInstallAd.getImages().get(0).getDrawable());
            refreshButton.setEnabled(true);

            videoStatusText.setText(("Video status: Ad does not contain a video asset."));
        }


        // INVISIBLE rather than GONE hides a missing price while keeping its space, so the layout
        // does not shift.
        if (nativeAppInstallAd.getPrice() == null) {
              adView.getPriceView().setVisibility(View.INVISIBLE);

        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        // The rating is a Double from the ad and is converted to a float for the RatingBar. It is
        // only shown when present.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is bound and filled, so the ad is attached to a complete
        // view.
        adView.setNativeAd(nativeAppInstallAd);


    }

    /**
     * Content ads are treated here as having no video. The status is set and refresh is enabled
     * before the views are filled.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        videoStatusText.setText(
                ("Video status: Ad does not contain a video asset."));
        refreshButton.setEnabled(true);
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown, and only if the list has one. Otherwise the image view
        // keeps its layout content.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo may be missing and has to be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(ImageView.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Registers the content ad with the view after every asset has been filled in.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Runs when an app-install ad arrives. It inflates a fresh ad view and swaps it into the
     * placeholder.
     */
    class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
            // Inflated with no parent because it is added to the placeholder right after it has
            // been filled.
            NativeAppInstallAdView adView = (NativeAppInstallAdView) SettingsFragment.this.getLayoutInflater()
                    .inflate(R.layout.khmerkeyboard_ad_app_install, null);
            populateAppInstallAd(appInstallAd, adView);
            // Clearing first ensures the placeholder holds only the newest ad.
            appInstallAdPlaceholder.removeAllViews();
            appInstallAdPlaceholder.addView(adView);

        }
    }

    /**
     * Same flow as AppInstallAdListener, but it inflates through getActivity().
     */
    class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
        @Override
        public void onContentAdLoaded(NativeContentAd ad) {
            // Any exception while inflating or filling is caught and dropped. The placeholder then
            // shows no new ad, and nothing propagates to the ad SDK.
            try {
                NativeContentAdView adView = (NativeContentAdView)
                        SettingsFragment.this.getActivity().getLayoutInflater()
                                .inflate(R.layout.khmerkeyboard_ad_content, null);
                populateContentAd(ad, adView);
                contentAdPlaceholder.removeAllViews();
                contentAdPlaceholder.addView(adView);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A failed load re-enables refresh so that another request can be made.
     */
    class AdLoadListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Ends the waiting state of a video ad: refresh is enabled again and the status reports that
     * playback has finished.
     */
    class VideoAdListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            refreshButton.setEnabled(true);
            videoStatusText.setText("Video status: Video playback has ended.");
            super.onVideoEnd();
        }
    }

    /**
     * Builds an AdLoader for the requested formats and starts one load. Results come back through
     * the listener classes above.
     */
    private void requestAd(boolean requestAppInstallAds, boolean requestContentAds) {

        // With neither format chosen, it only shows a toast and returns before refresh is
        // disabled, so the button keeps its state.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(getActivity(), "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled until a load fails, a non-video ad is shown, or a video ends.
        refreshButton.setEnabled(false);

        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.native_ad));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new AppInstallAdListener());
        }

        if (requestContentAds) {
            builder.forContentAd(new ContentAdListener());
        }

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The start-muted option is read from its checkbox at request time.
        videoOptionsBuilder.setStartMuted(startMutedCheckBox.isChecked());
        adOptions.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new AdLoadListener());
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // Cleared when the request is sent; the populate methods fill it in once an ad arrives.
        videoStatusText.setText("");
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

     /**
      * True only when READ_EXTERNAL_STORAGE is currently granted to the app.
      */
     private boolean  hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reapplies the chosen keyboard font to the three switches each time the screen resumes.
     */
    @Override
    public void onResume() {
        // A RuntimeException, such as a missing font asset, is swallowed, and the switches keep
        // their current typeface.
        try {
            super.onResume();
            if (preferences != null && preferences.getFontName() != null) {
                String str = preferences.getFontName();

                // The asset path is derived from the font name. For example, "Name-Bold" gives the
                // folder "Name" and the file fonts/Name/Name-Bold.ttf.
                Typeface jameelNoori = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + str.split("-")[0] +"/" + preferences.getFontName() + ".ttf");
                keySoundSwitch.setTypeface(jameelNoori);
                vibrationSwitch.setTypeface(jameelNoori);
                suggestionsSwitch.setTypeface(jameelNoori);
            }
        } catch (RuntimeException e) {

        };
    }

    /**
     * Inflates the layout, looks up every widget, starts the ad request, wires the clicks and
     * loads the switch states from preferences.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.khmerkeyboard_activity_settings, container, false);

        appInstallAdPlaceholder =   (FrameLayout)v.findViewById(R.id.fl_adplaceholder);
        contentAdPlaceholder =   (FrameLayout)v.findViewById(R.id.fl_adplaceholder);
        context = getActivity();

        refreshButton =(Button)v. findViewById(R.id.btn_refresh);
        appInstallCheckBox =(CheckBox)v. findViewById(R.id.cb_appinstall);
        contentCheckBox =(CheckBox)v. findViewById(R.id.cb_content);
        startMutedCheckBox =(CheckBox)v. findViewById(R.id.cb_start_muted);
        videoStatusText = (TextView)v. findViewById(R.id.tv_video_status);

        // The ad controls are hidden but still exist, and requestAd relies on them.
        refreshButton.setVisibility(View.INVISIBLE);
        appInstallCheckBox.setVisibility(View.INVISIBLE);
        contentCheckBox.setVisibility(View.INVISIBLE);
        startMutedCheckBox.setVisibility(View.INVISIBLE);
        videoStatusText.setVisibility(View.INVISIBLE);

        // Uses the hidden checkboxes' initial states. If both are unchecked, the request stops at
        // the toast.
        requestAd(appInstallCheckBox.isChecked(), contentCheckBox.isChecked());
       privacyLayout = (LinearLayout) v.findViewById(R.id.layout_privacy);
        helpLayout = (LinearLayout) v.findViewById(R.id.layout_help);
        themesLayout = (LinearLayout) v.findViewById(R.id.layout_keyboard_themes);
        photoLayout = (LinearLayout) v.findViewById(R.id.layout_keyboard_photo);
        soundLayout = (LinearLayout) v.findViewById(R.id.layout_key_sound);
        keySoundSwitch = (Switch) v.findViewById(R.id.switch_key_sound);
        vibrationSwitch = (Switch) v.findViewById(R.id.switch_key_vibration);
        suggestionsSwitch = (Switch) v.findViewById(R.id.switch_show_suggestions);

        photoLayout.setOnClickListener(new PickImageClickListener());
        helpLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        themesLayout.setOnClickListener(new ThemeClickListener());
        soundLayout.setOnClickListener(this);

        // Switch states are set before the listeners are attached, so loading them does not write
        // the same values back.
        preferences = new KeyboardPreferences(getActivity());
        keySoundSwitch.setChecked(preferences.isKeySoundEnabled());
        vibrationSwitch.setChecked(preferences.isKeyVibrateEnabled());
        suggestionsSwitch.setChecked(preferences.isSuggestionsEnabled());

        keySoundSwitch.setOnCheckedChangeListener(new KeySoundCheckListener());
        vibrationSwitch.setOnCheckedChangeListener(new VibrationCheckListener());
        suggestionsSwitch.setOnCheckedChangeListener(new SuggestionsCheckListener());

        return v;
    }

    /**
     * Each switch listener writes its new state straight into preferences, so there is no separate
     * save step.
     */
    class SuggestionsCheckListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.setSuggestionsEnabled(isChecked);
        }
    }

    class VibrationCheckListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.setKeyVibrateEnabled(isChecked);
        }
    }

    class KeySoundCheckListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.setKeySoundEnabled(isChecked);
        }
    }

    /**
     * Opens the theme screen directly, without the interstitial that onClick shows for the same
     * destination.
     */
    class ThemeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            SettingsFragment.this.startActivity(new Intent(getActivity(), Keyboard_ThemeActivity.class));
        }
    }

    class PickImageClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Request code 1 is shared by the picker and the permission request;
            // onRequestPermissionsResult reopens the picker under the same code once permission is granted.
            if(hasStoragePermission()){
                // Asks any image app for a picture through a chooser. The result comes back to
                // onActivityResult under code 1.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                pickPhoto.setType("image/*");
                startActivityForResult(Intent.createChooser(pickPhoto, "Select Picture"), 1);

            }else{
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Handles two stages: code 1 (a picked image) launches the cropper, and the crop request code
     * (a finished crop) saves the theme.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // Crop the picked image to 16:9 before using it as the theme.
            CropImage.ActivityBuilder cropActivityBuilder = CropImage.activity(data.getData());

            // Shows crop guidelines, and the aspect ratio of 16:9 is fixed.
            cropActivityBuilder.setGuidelines(CropImageView.Guidelines.ON);
            cropActivityBuilder.setAspectRatio(16, 9);
            cropActivityBuilder.a(true);
            cropActivityBuilder.b(true);
            // Starting the crop with this fragment routes its result back to this method under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            cropActivityBuilder.start(context, this);
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getActivityResult(data).getUri();
            // Marks the theme as custom and stores the cropped image's URI string as the theme
            // value.
            preferences.setCustomTheme(true);
            preferences.setTheme(imageUri.toString());
            Toast.makeText(getActivity(), "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
            // The interstitial is shown only after a successful crop has been saved.
            InterstitialAdHelper.showAd(getActivity());
        }

    }
    /**
     * Only request code 1 (the photo-theme storage request) is handled; other codes fall through.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                        pickPhoto.setType("image/*");
                        startActivityForResult(Intent.createChooser(pickPhoto, "Select Picture"), 1);
                    } else {
                        // A denial only shows a toast; the picker stays closed until the row is
                        // tapped again.
                        Toast.makeText(getActivity(), "Permission denied to write your External storage", Toast.LENGTH_SHORT).show();
                    }
                return;
            }
        }
    }

    /**
     * Shared click handler for the help, privacy, key sound and themes rows.
     */
    @Override
    public void onClick(View view) {

        Intent intent = null;

        // Help, key sound and themes first show an interstitial and then start their screen below.
        // Privacy opens WebViewClass immediately, with no ad.
        switch (view.getId()){
            case R.id.layout_help: {
                InterstitialAdHelper.showAd(getActivity());
                intent = new Intent(getActivity(), Keyboard_HelpActivity.class);
            } break;
            case R.id.layout_privacy: {
                startActivity(new Intent(getActivity(), WebViewClass.class));
            } break;
            case R.id.layout_key_sound: {
                InterstitialAdHelper.showAd(getActivity());
                intent = new Intent(getActivity(), Keyboard_SoundSettingsActivity.class);
            } break;
            case R.id.layout_keyboard_themes:{
                InterstitialAdHelper.showAd(getActivity());
                intent = new Intent(getActivity(), Keyboard_ThemeActivity.class);
            }
            break;
        }
        // Ids not listed, and the privacy row, leave intent null, so nothing more is started here.
        if (intent != null)
            startActivity(intent);

    }
}
