/*
 * Stores the keyboard's settings in one private SharedPreferences file through typed getters and
 * setters. A single Editor, created in the constructor, is shared by every setter; each setter
 * puts one value and calls apply(), which updates the in-memory values at once and writes to disk
 * in the background, so a getter called right after sees the new value. Each getter supplies its
 * own default when its key has never been written.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardPreferences {
    Context context;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    /**
     * Only the two theme keys are held in fields; the other keys are repeated as literals, so a
     * getter and its setter must spell the key identically or the getter keeps returning its
     * default.
     */
    private final String customThemeKey = "isCustomTheme";
    private final String themeKey = "theme";

    public KeyboardPreferences(Context context) {
        this.context = context;
        // Renaming this file would leave all previously saved settings
        // behind.
        prefs = this.context.getSharedPreferences("urdudictionary.com.exampleuser.mykeyboard.prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * No setter in this class writes fontName, so this returns whatever another writer stored
     * under that key, or null.
     */
    public String getFontName() {
        return prefs.getString("fontName", null);

    }

    public void setSoundName(String soundName) {
        editor.putString("soundName", soundName);
        editor.apply();
    }

    public void setCustomTheme(boolean customTheme) {
        editor.putBoolean(customThemeKey, customTheme);
        editor.apply();
    }

    public String getSoundName() {
        return prefs.getString("soundName", null);
    }

    public void setLastOpenedKeyboard(String keyboard) {
        editor.putString("lastOpenedKeyboard", keyboard);
        editor.apply();
    }

    public void setKeySoundEnabled(boolean enabled) {
        editor.putBoolean("isKeySoundEnable", enabled);
        editor.apply();
    }

    public String getLastOpenedKeyboard() {
        return prefs.getString("lastOpenedKeyboard", "urdu"); //getting urdu as default langauge
    }

    public void setTextColor(String textColor) {
        editor.putString("textColor", textColor);
        editor.apply();
    }

    public void setKeyVibrateEnabled(boolean enabled) {
        editor.putBoolean("isKeyVibrateEnable", enabled);
        editor.apply();
    }

    public void setSuggestionsEnabled(boolean enabled) {
        editor.putBoolean("isSuggestionsEnable", enabled);
        editor.apply();
    }



    /**
     * The custom-theme flag defaults to false, while the three toggles below default to true, so
     * sound, vibration and suggestions stay on until they are turned off.
     */
    public boolean isCustomTheme() {
        return prefs.getBoolean(customThemeKey, false);
    }

    public boolean isKeySoundEnabled() {
        return prefs.getBoolean("isKeySoundEnable", true);
    }

    public boolean isKeyVibrateEnabled() {
        return prefs.getBoolean("isKeyVibrateEnable", true);
    }

    public boolean isSuggestionsEnabled(){
        return prefs.getBoolean("isSuggestionsEnable", true);
    }

    public String getTheme() {
        return prefs.getString(themeKey, "ic_5");

    }

    public void setTheme(String theme) {
        editor.putString(themeKey, theme);
        editor.apply();
    }


}
