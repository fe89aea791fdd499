package com.valdedor.mobile.sindhi.keyboard.typin.app.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static typefaces (DEFAULT, SERIF, …) with a font from the assets, so
 * views that use that typeface show the asset font.
 */
public class FontApplier {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontApplier", e.toString());
        }
    }
}
