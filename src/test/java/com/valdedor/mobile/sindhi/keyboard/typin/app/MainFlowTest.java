/*
 * Robolectric tests of the app's main path. They cover the start screen opening BottomActivity,
 * the choice of page by enabled keyboard and the "val" extra, and the Home, Settings, More and
 * Share tabs. They also cover back presses alternating between the exit dialog and the ad screen
 * through the "counterad" string counter, the offline case, the ad screen's buttons, and
 * RateDialog's prompt on every sixth count. Frames stay paused, and each helper idles 100 ms after
 * its action. onlyWebStoreFor narrows intent resolution to one https store page.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.SettingsFragment;
import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.RatePrefs;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
  static final String PKG = "com.valdedor.mobile.sindhi.keyboard.typin.app";
  static final String WEB = "https://play.google.com/store/apps/details?id=";
  final Application app = RuntimeEnvironment.getApplication();

  // A few frames' time: a view traversal lifts its sync barrier, then posted work runs.
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  static BottomActivity main(Intent i) {
    return Robolectric.buildActivity(BottomActivity.class, i).setup().get();
  }

  // The Switch page's Flash animation restarts itself from its onEnd callback; while frames
  // advance the clock on their own, idling the main looper never ends. Paused, frames need time.
  @Before
  public void pauseFrames() {
    ShadowChoreographer.setPaused(true);
  }

  static Fragment page(BottomActivity a) {
    idle();
    // Idling first lets a pending fragment transaction commit before the frame is read.
    return a.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
  }

  static Intent next(Activity a) {
    // Returns the next started intent and removes it from the queue, or null if nothing else was
    // started.
    return shadowOf(a).getNextStartedActivity();
  }

  static void tab(BottomActivity a, int id) {
    ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(id);
    idle();
  }

  static AlertDialog back(BottomActivity a) {
    a.onBackPressed();
    idle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  static void press(AlertDialog d, int which) {
    d.getButton(which).performClick();
    idle();
  }

  String counter() {
    // The counter is stored as a string, "0" or "1", and reads as "" until it is first written.
    return app.getSharedPreferences("counterad", 0).getString("counter", "");
  }

  int launches() {
    return new RatePrefs(app).getLaunchCount();
  }

  void keyboardEnabled() {
    // Putting this package in the enabled list makes the main screen pick the switch page.
    shadowOf(app.getSystemService(InputMethodManager.class))
        .setEnabledInputMethodInfoList(
            Collections.singletonList(new InputMethodInfo(PKG, PKG + ".Ime", "Sindhi", null)));
  }

  /** Nothing resolves any more except the https store page of the given package. */
  void onlyWebStoreFor(String id) {
    // After this, starts with no resolving activity fail. The ResolveInfo added below makes the
    // https store URL for id the one intent that still resolves.
    shadowOf(app).checkActivities(true);
    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.packageName = "browser";
    ri.activityInfo.name = "browser.Web";
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + id)), ri);
  }

  @Test
  public void startScreenShowsPictureAndBannerAndTapOpensMain() {
    First_screen s = Robolectric.buildActivity(First_screen.class).setup().get();
    assertTrue(s.findViewById(R.id.imgView2).isShown());
    assertTrue(s.findViewById(R.id.adView).isShown());
    s.findViewById(R.id.imgView2).performClick();
    assertEquals(BottomActivity.class.getName(), next(s).getComponent().getClassName());
    assertTrue(s.isFinishing());
  }

  @Test
  public void mainScreenOpensEnableSwitchOrSettingsPage() {
    BottomActivity a = main(null);
    // With no keyboard enabled, the main screen opens on the enable page.
    assertTrue(page(a) instanceof KeyboardEnableFragment);
    // The Enable page counted a launch and, at count 0, showed the rate prompt.
    assertEquals(1, launches());
    assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    keyboardEnabled();
    assertTrue(page(main(null)) instanceof KeyboardSwitchFragment);
    // Any "val" extra, "x" included, opens the settings page.
    assertTrue(page(main(new Intent().putExtra("val", "x"))) instanceof SettingsFragment);
  }

  @Test
  public void homeCountsLaunchSetsFontAndShowsKeyboardPage() {
    BottomActivity a = main(new Intent().putExtra("val", "settings"));
    int before = launches();
    Typeface oldDefault = Typeface.DEFAULT;
    tab(a, R.id.navigation_home);
    assertTrue(page(a) instanceof KeyboardEnableFragment);
    // One count for the Home tap, one for the Enable page it shows.
    assertEquals(before + 2, launches());
    // The Home tap replaced Typeface.DEFAULT with a font from the assets.
    assertNotSame(oldDefault, Typeface.DEFAULT);

    keyboardEnabled();
    tab(a, R.id.navigation_setting);
    assertTrue(page(a) instanceof SettingsFragment);
    tab(a, R.id.navigation_home);
    assertTrue(page(a) instanceof KeyboardSwitchFragment);
  }

  @Test
  public void moreOpensDeveloperPageOrToasts() {
    BottomActivity a = main(null);
    tab(a, R.id.navigation_more);
    Intent i = next(a);
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    // More starts a view intent for the developer page and leaves the current page as it was.
    assertEquals("https://play.google.com/store/apps/developer?id=SUF+Productions", i.getDataString());
    assertTrue(page(a) instanceof KeyboardEnableFragment);

    shadowOf(app).checkActivities(true);
    tab(a, R.id.navigation_more);
    // When nothing resolves, no activity starts and a toast is shown instead.
    assertNull(next(a));
    assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareStartsChooserWithStoreLink() {
    BottomActivity a = main(null);
    tab(a, R.id.navigation_share);
    Intent chooser = next(a);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .contains("http://play.google.com/store/apps/details?id=" + PKG));
  }

  @Test
  public void exitDialogButtons() {
    BottomActivity a = main(null);
    AlertDialog d = back(a);
    assertTrue(d.isShowing());
    // The negative button only closes the dialog; the activity stays.
    press(d, BUTTON_NEGATIVE);
    assertFalse(d.isShowing());
    assertFalse(a.isFinishing());

    d = back(a);
    press(d, BUTTON_NEUTRAL);
    // The neutral button opens the market: link for this app.
    assertEquals("market://details?id=" + PKG, next(a).getDataString());

    onlyWebStoreFor(PKG);
    // The earlier two presses left the counter at "0", which would make the next press open the ad
    // screen. Clearing it to "" makes the next press show the dialog again, like a first press.
    app.getSharedPreferences("counterad", 0).edit().clear().commit();
    press(back(a), BUTTON_NEUTRAL);
    // With only the https page resolvable, the neutral button falls back to it.
    assertEquals(WEB + PKG, next(a).getDataString());

    press(back(a), BUTTON_POSITIVE);
    // The positive button finishes the activity.
    assertTrue(a.isFinishing());
  }

  @Test
  public void backAlternatesExitDialogAndAdScreenFromSecondPress() {
    BottomActivity a = main(null);
    // Trace while online: press 1 reads "" and shows the dialog, leaving "1". Press 2 reads "1",
    // shows the dialog and leaves "0". Press 3 reads "0" and opens the ad screen, whose creation
    // sets "1". Presses 4 and 5 then repeat presses 2 and 3.
    String[] counterAfter = {"1", "0", "1", "0", "1", "0"};
    for (int n = 1; n <= 6; n++) {
      AlertDialog d = back(a);
      Intent ad = next(a);
      boolean adTurn = n >= 3 && n % 2 == 1;
      assertEquals("press " + n, adTurn, ad != null);
      assertEquals("press " + n, !adTurn, d.isShowing());
      if (adTurn) {
        assertEquals(AdActivity_.class.getName(), ad.getComponent().getClassName());
        assertEquals("0", counter());
        // Creating the ad activity is what turns the counter from "0" to "1".
        Robolectric.buildActivity(AdActivity_.class, ad).create();
      } else {
        d.dismiss();
      }
      assertEquals("press " + n, counterAfter[n - 1], counter());
    }
  }

  @Test
  public void offlineBackAlwaysShowsExitDialog() {
    // With no active network the ad screen is never chosen, so every press shows the dialog and
    // the counter is never written.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    BottomActivity a = main(null);
    for (int n = 0; n < 4; n++) {
      AlertDialog d = back(a);
      assertTrue(d.isShowing());
      assertNull(next(a));
      d.dismiss();
    }
    assertEquals("", counter());
  }

  @Test
  public void adScreenFlipsCounterAndItsButtons() {
    // Each creation of the ad screen flips the counter: "0" to "1" here, then "1" back to "0" on
    // the next build.
    app.getSharedPreferences("counterad", 0).edit().putString("counter", "0").commit();
    Robolectric.buildActivity(AdActivity_.class).create();
    assertEquals("1", counter());
    AdActivity_ ad = Robolectric.buildActivity(AdActivity_.class).setup().get();
    assertEquals("0", counter());

    ad.findViewById(R.id.install).performClick();
    // Install first opens the market: link for the promoted app, and falls back to its https page
    // when only that resolves.
    assertEquals("market://details?id=com.neontechs.batteryhealthdoctor", next(ad).getDataString());
    onlyWebStoreFor("com.neontechs.batteryhealthdoctor");
    ad.findViewById(R.id.install).performClick();
    assertEquals(WEB + "com.neontechs.batteryhealthdoctor", next(ad).getDataString());

    ad.findViewById(R.id.close).performClick();
    assertTrue(ad.isFinishing());
  }

  @Test
  public void ratePromptEverySixthCountUntilRated() {
    Activity host = Robolectric.buildActivity(First_screen.class).setup().get();
    for (int count = 0; count <= 12; count++) {
      // Each construction adds one to the launch count and shows the prompt when the earlier count
      // is a multiple of 6. That happens at counts 0, 6 and 12.
      RateDialog d = new RateDialog(host, 6);
      assertEquals("count " + count, count % 6 == 0, d.isShowing());
      assertEquals(count + 1, launches());
      if (count == 6) {
        // The negative button closes the prompt and starts nothing, and the prompt still returns
        // at count 12.
        d.findViewById(R.id.btn_negative).performClick();
        assertFalse(d.isShowing());
        assertNull(next(host));
      } else if (count == 12) {
        d.findViewById(R.id.btn_positive).performClick();
        assertFalse(d.isShowing());
        // The positive button opens this app's https store page and sets the rated flag.
        assertEquals(WEB + PKG, next(host).getDataString());
        assertTrue(new RatePrefs(app).isRated());
      } else {
        d.dismiss();
      }
    }
    for (int count = 13; count <= 24; count++) {
      // Once rated, the prompt no longer shows, even at counts 18 and 24.
      assertFalse("count " + count, new RateDialog(host, 6).isShowing());
    }
  }
}
