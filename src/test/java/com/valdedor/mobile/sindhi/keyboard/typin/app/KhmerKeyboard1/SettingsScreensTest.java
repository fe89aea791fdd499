/*
 * Robolectric tests for the settings page inside BottomActivity and the screens it opens. They
 * cover switch state and storage, the help, key sound, theme and privacy rows, and the ad request
 * with no format checked. They also cover the photo theme path through the permission request,
 * image picker and cropper, the theme list, and the key sound screen. Every check reads results
 * back through a KeyboardPreferences on the test application, the same store the screens write to.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valdedor.mobile.sindhi.keyboard.typin.app.BottomActivity;
import com.valdedor.mobile.sindhi.keyboard.typin.app.Keyboard_ThemeActivity;
import com.valdedor.mobile.sindhi.keyboard.typin.app.R;
import com.valdedor.mobile.sindhi.keyboard.typin.app.WebViewClass;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Writes made here before a screen opens are what that screen shows, and whatever the screens
   * store is read back here.
   */
  private final KeyboardPreferences prefs = new KeyboardPreferences(app);

  private SettingsFragment openSettings(boolean shown) {
    // The "val" extra makes BottomActivity open on the settings page instead of a keyboard page.
    Intent intent = new Intent(app, BottomActivity.class).putExtra("val", "settings");
    ActivityController<BottomActivity> controller = Robolectric.buildActivity(BottomActivity.class, intent);
    // With shown false the activity only gets create and start. Work posted during creation has
    // not run yet, so the settings page is seen as it is right after being built.
    BottomActivity activity = shown ? controller.setup().get() : controller.create().start().get();
    return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
  }

  private String nextStarted(Activity activity) {
    // Each call takes one started intent off the queue, so repeated calls return the starts in
    // order.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void settingsShowsAndStoresSwitchesOpensScreensAndReenablesRefresh() {
    // Stored before opening, so the vibration switch must start unchecked.
    prefs.setKeyVibrateEnabled(false);
    SettingsFragment settings = openSettings(false);
    View view = settings.getView();
    Activity activity = settings.getActivity();
    View refresh = view.findViewById(R.id.btn_refresh);
    assertFalse(refresh.isEnabled());
    // Refresh starts disabled and is enabled again only once queued main-thread work runs.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(refresh.isEnabled());

    Switch sound = view.findViewById(R.id.switch_key_sound);
    Switch vibration = view.findViewById(R.id.switch_key_vibration);
    Switch suggestions = view.findViewById(R.id.switch_show_suggestions);
    assertTrue(sound.isChecked());
    assertFalse(vibration.isChecked());
    assertTrue(suggestions.isChecked());
    // Each click flips its switch and stores the new state: sound true to false, vibration false
    // to true, suggestions true to false.
    sound.performClick();
    vibration.performClick();
    suggestions.performClick();
    assertFalse(prefs.isKeySoundEnabled());
    assertTrue(prefs.isKeyVibrateEnabled());
    assertFalse(prefs.isSuggestionsEnabled());

    view.findViewById(R.id.layout_help).performClick();
    assertEquals(Keyboard_HelpActivity.class.getName(), nextStarted(activity));
    view.findViewById(R.id.layout_key_sound).performClick();
    assertEquals(Keyboard_SoundSettingsActivity.class.getName(), nextStarted(activity));
    view.findViewById(R.id.layout_keyboard_themes).performClick();
    assertEquals(Keyboard_ThemeActivity.class.getName(), nextStarted(activity));
    view.findViewById(R.id.layout_privacy).performClick();
    assertEquals(WebViewClass.class.getName(), nextStarted(activity));
  }

  @Test
  public void adRequestWithNoFormatCheckedToastsAndLeavesRefresh() throws Exception {
    SettingsFragment settings = openSettings(true);
    View view = settings.getView();
    CheckBox appInstall = view.findViewById(R.id.cb_appinstall);
    CheckBox content = view.findViewById(R.id.cb_content);
    appInstall.performClick();
    // After one click each, both boxes are expected to be unchecked, which is the case requestAd
    // refuses.
    content.performClick();
    // requestAd is private, so reflection calls it with the two boxes' current states.
    Method requestAd = SettingsFragment.class.getDeclaredMethod("requestAd", boolean.class, boolean.class);
    requestAd.setAccessible(true);
    requestAd.invoke(settings, appInstall.isChecked(), content.isChecked());
    assertEquals("At least one ad format must be checked to request an ad.", ShadowToast.getTextOfLatestToast());
    // No request was made, so refresh stays enabled.
    assertTrue(view.findViewById(R.id.btn_refresh).isEnabled());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void photoRowAsksPermissionPicksCropsAndStoresCustomTheme() throws Exception {
    SettingsFragment settings = openSettings(true);
    Activity activity = settings.getActivity();
    ShadowActivity shadow = shadowOf(activity);
    View row = settings.getView().findViewById(R.id.layout_keyboard_photo);
    // Without the permission, the first click starts a permission request. A denial shows a toast
    // and starts no picker.
    row.performClick();
    answerPermission(shadow, PackageManager.PERMISSION_DENIED);
    assertEquals("Permission denied to write your External storage", ShadowToast.getTextOfLatestToast());
    assertNull(shadow.getNextStartedActivity());
    row.performClick();
    // A grant leads straight to the image picker chooser.
    answerPermission(shadow, PackageManager.PERMISSION_GRANTED);
    assertPicker(shadow.getNextStartedActivity());

    // Once the application holds read permission, a click skips the request and opens the picker
    // at once.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    row.performClick();
    Intent picker = shadow.getNextStartedActivity();
    assertPicker(picker);
    File image = new File(app.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A real 320 by 320 PNG in the cache dir gives the picker result a file to decode and crop.
      Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    Intent crop = shadow.getNextStartedActivity();
    assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
    // Only create() runs. The asserts below expect the cropper to have set RESULT_OK and its
    // result intent by then.
    Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
    assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    Intent cropped = shadowOf(cropper).getResultIntent();
    Uri croppedUri = CropImage.getActivityResult(cropped).getUri();
    Bitmap result;
    try (FileInputStream in = new FileInputStream(croppedUri.getPath())) {
      result = BitmapFactory.decodeStream(in);
    }
    // Width to height must be 16:9 to within 16. For example, 320 wide and 180 high gives 2880 on
    // both sides, and one pixel of rounding in the height shifts the right side by 16.
    assertEquals(result.getWidth() * 9, result.getHeight() * 16, 16);

    // Passing the crop result back stores the cropped file's URI as the theme and turns the custom
    // theme on.
    shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
    assertTrue(prefs.isCustomTheme());
    assertEquals(croppedUri.toString(), prefs.getTheme());
    assertEquals("Theme has been updated successfully", ShadowToast.getTextOfLatestToast());
  }

  private static void answerPermission(ShadowActivity shadow, int result) {
    // Permission requests show up as a started activity with the REQUEST_PERMISSIONS action. The
    // reply echoes the requested names with one result, so a single permission is expected.
    Intent request = shadow.getNextStartedActivity();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
    String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra(names, request.getStringArrayExtra(names))
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
  }

  /**
   * The picker must be a chooser wrapping ACTION_PICK for any image type.
   */
  private static void assertPicker(Intent chooser) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    assertEquals("image/*", pick.getType());
  }

  @Test
  public void themesListFifteenPicturesStoreTheChosenOneAndUpFinishes() {
    // Set to true beforehand, so the tap below has to clear it.
    prefs.setCustomTheme(true);
    Keyboard_ThemeActivity themes = Robolectric.buildActivity(Keyboard_ThemeActivity.class).setup().get();
    RecyclerView list = themes.findViewById(R.id.themeRecycer);
    assertEquals(15, list.getAdapter().getItemCount());
    // Scrolling and idling lay out row 2, so a holder exists for it.
    list.scrollToPosition(2);
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    // Row 2 holds the third drawable, so its entry name "ic_3" is stored.
    assertEquals("ic_3", prefs.getTheme());
    assertFalse(prefs.isCustomTheme());
    // Up goes through onOptionsItemSelected and finishes the theme screen.
    themes.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(themes.isFinishing());
  }

  @Test
  public void keySoundRowClickStoresAndClosesIconTouchPlays() {
    Keyboard_SoundSettingsActivity sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
    // A click on a sound row stores its file name, shows a toast and closes the screen.
    sounds.findViewById(R.id.text_wood).performClick();
    assertEquals("wood.mp3", prefs.getSoundName());
    assertEquals("Key sound has been updated", ShadowToast.getTextOfLatestToast());
    assertTrue(sounds.isFinishing());

    // Cleared first, so the check below shows that a touch on the icon plays the sound without
    // storing it.
    prefs.setSoundName(null);
    // Registers media info for the wood sound's resource URI, so the shadow player can be prepared
    // and played.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.wood),
        new ShadowMediaPlayer.MediaInfo());
    List<ShadowMediaPlayer> players = new ArrayList<>();
    // Collects the shadow of each player created, so the test can see what the touch started.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
    TextView row = sounds.findViewById(R.id.text_wood);
    // The touch's x is the row's right edge minus the width of the right compound drawable, which
    // is the icon's left edge.
    float x = row.getRight() - row.getCompoundDrawables()[2].getBounds().width();
    assertTrue(x > 0);
    // An ACTION_UP over the icon is enough to start playback.
    MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, row.getHeight() / 2f, 0);
    row.dispatchTouchEvent(up);
    assertEquals(1, players.size());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    // Once the sound ends, its player is released.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Two seconds let the registered sound finish, after which its player has been released.
    assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    assertNull(prefs.getSoundName());
    // Playing by touch neither stores a sound nor closes the screen.
    assertFalse(sounds.isFinishing());
  }

  @Test
  public void keySoundClickFromUnlistedViewStoresNothingButClosesWithToast() {
    Keyboard_SoundSettingsActivity sounds = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
    // The banner is not a sound row. The click still shows the toast and closes the screen, but
    // stores no sound.
    sounds.onClick(sounds.findViewById(R.id.ad_banner));
    assertNull(prefs.getSoundName());
    assertEquals("Key sound has been updated", ShadowToast.getTextOfLatestToast());
    assertTrue(sounds.isFinishing());
  }
}
