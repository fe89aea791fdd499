/*
 * Robolectric tests for BottomActivity's keyboard pages and the small screens around them. They
 * cover the enable page's trip to input settings with its hint dialog, and the switch page's
 * picker, settings, share and more-apps buttons. They also cover default-IME detection, the help
 * and privacy screens, and KeyboardPreferences defaults. The helpers fake the list of enabled
 * input methods and advance the paused main looper in 100 ms steps. tapEnable sets the field hint,
 * which its caller then uses to launch the hint screen.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import com.android.internal.view.IInputMethodManager;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.Keyboard_HelpActivity;
import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.SettingsFragment;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPagesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final String pkg = app.getPackageName();
  /**
   * Filled by tapEnable, so the caller can build AlertDialogActivity from the exact intent the
   * page started.
   */
  private Intent hint;

  @Before
  public void pauseChoreographer() {
    // While paused, frames don't move the clock on their own. Animations, such as the switch
    // page's looping Flash, then advance only when runFrames lets time pass.
    ShadowChoreographer.setPaused(true);
  }

  /**
   * Replaces the shadow manager's enabled list with one entry per package given. Whether this
   * app's package is in the list decides which page BottomActivity shows. Passing no packages
   * leaves the list empty.
   */
  private void enableKeyboards(String... packages) {
    List<InputMethodInfo> imes = new ArrayList<>();
    for (String ime : packages) {
      imes.add(new InputMethodInfo(ime, ime + ".Ime", ime, null));
    }
    shadowOf((InputMethodManager) app.getSystemService(InputMethodManager.class))
        .setEnabledInputMethodInfoList(imes);
  }

  private static Fragment page(BottomActivity activity) {
    // The page shown is whatever fragment currently occupies frame_layout.
    return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
  }

  /**
   * Each step idles the main looper for 100 ms, so runFrames(20) lets two seconds of posted work
   * run.
   */
  private static void runFrames(int tenthsOfSecond) {
    for (int frame = 0; frame < tenthsOfSecond; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  private Intent tapEnable(BottomActivity activity) {
    activity.findViewById(R.id.layout_enable).performClick();
    // Two seconds of looper time pass before the started intents are checked.
    runFrames(20);
    // The started intents come out in start order: first the hint, then the settings screen.
    hint = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(AlertDialogActivity.class.getName(), hint.getComponent().getClassName());
    assertTrue((hint.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("android.settings.INPUT_METHOD_SETTINGS", settings.intent.getAction());
    // Fragment requests carry the fragment's index in the upper bits. Masking to the low 16 bits
    // leaves the code the page asked for, which is 0.
    assertEquals(0, settings.requestCode & 0xffff);
    // One tap must start exactly two activities.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    return settings.intent;
  }

  /**
   * Swaps the object in IInputMethodManagerGlobalInvoker's static service cache and returns the
   * previous one. This lets a test capture input method manager calls and then put the real
   * service back.
   */
  private static Object swapImeService(Object service) throws Exception {
    Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
    Object old = ReflectionHelpers.getStaticField(invoker, "sServiceCache");
    ReflectionHelpers.setStaticField(invoker, "sServiceCache", service);
    return old;
  }

  @Test
  public void enablePageOpensInputSettingsWithHintAndReopensMainScreenOnlyOnceEnabled() {
    enableKeyboards("com.other.keyboard");
    BottomActivity activity = Robolectric.buildActivity(BottomActivity.class).setup().get();
    // With only another package's keyboard enabled, the main screen opens on the enable page.
    assertTrue(page(activity) instanceof KeyboardEnableFragment);
    Intent settings = tapEnable(activity);

    AlertDialogActivity hintScreen =
        Robolectric.buildActivity(AlertDialogActivity.class, hint).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Turn on Sindhi Keyboard in the list of keyboards.",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // One 100 ms step gives the click's finish() time to take effect.
    runFrames(1);
    assertTrue(hintScreen.isFinishing());

    // The result comes back while this keyboard is still off. Nothing new starts and the main
    // screen stays open.
    shadowOf(activity).receiveResult(settings, 0, null);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertFalse(activity.isFinishing());

    settings = tapEnable(activity);
    // The keyboard is enabled before the result arrives. The page then starts BottomActivity again
    // and finishes the current one.
    enableKeyboards("com.other.keyboard", pkg);
    shadowOf(activity).receiveResult(settings, 0, null);
    assertEquals(BottomActivity.class.getName(),
        shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void switchPageOpensPickerSettingsShareAndMoreApps() throws Exception {
    enableKeyboards(pkg);
    BottomActivity activity = Robolectric.buildActivity(BottomActivity.class).setup().get();
    // With this package enabled, the switch page is shown instead.
    assertTrue(page(activity) instanceof KeyboardSwitchFragment);

    List<String> calls = new ArrayList<>();
    // The proxy records each method name it is asked for and returns null. It then stands in for
    // the system service during the click.
    Object imeService = swapImeService(Proxy.newProxyInstance(
        IInputMethodManager.class.getClassLoader(), new Class<?>[] {IInputMethodManager.class},
        (p, m, a) -> {
          calls.add(m.getName());
          return null;
        }));
    try {
      activity.findViewById(R.id.layout_switch).performClick();
    } finally {
      // Restored in finally, so a failing click can't leave the proxy in place for later tests.
      swapImeService(imeService);
    }
    // The switch button makes exactly one service call, which opens the input method picker.
    assertEquals(Collections.singletonList("showInputMethodPickerFromClient"), calls);

    activity.findViewById(R.id.keyboard_settings).performClick();
    // The settings button starts through the application context, so its intent is read from the
    // application's shadow.
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(BottomActivity.class.getName(), settings.getComponent().getClassName());
    BottomActivity settingsScreen =
        Robolectric.buildActivity(BottomActivity.class, settings).setup().get();
    // Opening that intent lands on the settings page.
    assertTrue(page(settingsScreen) instanceof SettingsFragment);

    // This button starts a share chooser, and the shared text ends with this app's store link.
    activity.findViewById(R.id.keyboard_themes).performClick();
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("http://play.google.com/store/apps/details?id=" + pkg));

    activity.findViewById(R.id.more_apps).performClick();
    assertTrue(shadowOf(app).getNextStartedActivity().getDataString()
        .startsWith("https://play.google.com/store/apps/developer?id="));
    // From here on, intents with no target fail. The second More Apps tap finds no store app and
    // shows a toast.
    shadowOf(app).checkActivities(true);
    activity.findViewById(R.id.more_apps).performClick();
    assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());

    // Leaving the page ends the button's Flash loop: no later run animates the old view.
    View button = activity.findViewById(R.id.layout_switch);
    ((BottomNavigationView) activity.findViewById(R.id.navigation))
        .setSelectedItemId(R.id.navigation_setting);
    // Eight seconds let the old page's animation run out after the tab change.
    runFrames(80);
    button.setAlpha(0.5f);
    // For four more seconds the alpha set above must stay at 0.5. A Flash loop still running would
    // overwrite it.
    runFrames(40);
    assertEquals(0.5f, button.getAlpha(), 0f);
  }

  @Test
  public void defaultInputMethodIsOwnOnlyForAnIdOfThisPackage() {
    ContentResolver resolver = app.getContentResolver();
    // With DEFAULT_INPUT_METHOD unset, the check returns false.
    assertFalse(KeyboardSwitchFragment.isDefaultInputMethod(app));
    // An empty id, another package's id and this package's id. Only the last one starts with pkg,
    // so only it should count as this app's keyboard.
    String[] ids = {"", "com.other.keyboard/.Ime", pkg + "/.Ime"};
    for (String id : ids) {
      Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, id);
      // The id is the failure message, so a failing case names itself.
      assertEquals(id, id.startsWith(pkg), KeyboardSwitchFragment.isDefaultInputMethod(app));
    }
  }

  @Test
  public void helpShowsHowToStartAndUpOrBackCloseIt() {
    Keyboard_HelpActivity help = Robolectric.buildActivity(Keyboard_HelpActivity.class).setup().get();
    assertEquals("How To Start", help.getTitle().toString());
    // The content frame's first child is the help layout, and that layout's first child is the
    // instructions text.
    ViewGroup content = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
    assertTrue(((TextView) content.getChildAt(0)).getText().toString()
        .startsWith("1. Enable Sindhi Keyboard in your phone's input settings"));
    // clickMenuItem returns true when the activity handles Up, and handling it finishes the
    // screen.
    assertTrue(shadowOf(help).clickMenuItem(android.R.id.home));
    assertTrue(help.isFinishing());

    Keyboard_HelpActivity back = Robolectric.buildActivity(Keyboard_HelpActivity.class).setup().get();
    back.onBackPressed();
    assertTrue(back.isFinishing());
  }

  @Test
  public void privacyScreenLoadsTheBundledPage() throws Exception {
    WebViewClass privacy = Robolectric.buildActivity(WebViewClass.class).setup().get();
    // WebViewClass sets the WebView itself as its content, so it is the content frame's only
    // child.
    WebView web = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
    // Opening the asset fails with an exception if privacy.html is not bundled.
    app.getAssets().open("privacy.html").close();
  }

  @Test
  public void keyboardPreferencesGiveDefaultsThenStoredValues() {
    // Two instances over one store: values written through one must be seen by a fresh instance.
    KeyboardPreferences settings = new KeyboardPreferences(app);
    KeyboardPreferences keyboard = new KeyboardPreferences(app);
    assertNull(keyboard.getSoundName());
    assertEquals("ic_5", keyboard.getTheme());
    assertFalse(keyboard.isCustomTheme());
    assertTrue(keyboard.isKeySoundEnabled());
    assertTrue(keyboard.isKeyVibrateEnabled());
    assertTrue(keyboard.isSuggestionsEnabled());
    assertEquals("urdu", keyboard.getLastOpenedKeyboard());
    assertNull(keyboard.getFontName());

    settings.setSoundName("water.mp3");
    settings.setTheme("ic_9");
    settings.setCustomTheme(true);
    settings.setKeySoundEnabled(false);
    settings.setKeyVibrateEnabled(false);
    settings.setSuggestionsEnabled(false);
    settings.setLastOpenedKeyboard("english");
    // A new instance reads the persisted values, not state kept in the earlier object.
    keyboard = new KeyboardPreferences(app);
    assertEquals("water.mp3", keyboard.getSoundName());
    assertEquals("ic_9", keyboard.getTheme());
    assertTrue(keyboard.isCustomTheme());
    assertFalse(keyboard.isKeySoundEnabled());
    assertFalse(keyboard.isKeyVibrateEnabled());
    assertFalse(keyboard.isSuggestionsEnabled());
    assertEquals("english", keyboard.getLastOpenedKeyboard());
  }
}
