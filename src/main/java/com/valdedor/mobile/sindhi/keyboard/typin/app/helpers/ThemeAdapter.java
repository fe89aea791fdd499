/*
 * Backs the theme list. Each row is a padded ImageView for one drawable id from the array passed
 * in. Tapping a row turns off the custom photo theme, stores that drawable's resource entry name
 * through KeyboardPreferences, and shows a toast. Rows follow the order of the array, so position
 * 2 stores the third picture's name ("ic_3" in the theme screen).
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app.helpers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.valdedor.mobile.sindhi.keyboard.typin.app.KhmerKeyboard1.KeyboardPreferences;

/**
 * One row per theme picture. Tapping a row stores that theme under its drawable's name, the form
 * of KeyboardPreferences' default "ic_5", with the custom photo theme off.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    final Context context;
    /**
     * The caller's array is used as given: its length is the row count and its order is the row
     * order.
     */
    final int[] themeDrawables;

    public ThemeAdapter(Context context, int[] themeDrawables) {
        this.context = context;
        this.themeDrawables = themeDrawables;
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        // These are raw pixels, not dp, so the gap looks smaller on denser screens.
        imageView.setPadding(16, 16, 16, 16);
        return new ThemeHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        holder.imageView.setImageResource(themeDrawables[position]);
        // A new listener is made on each bind and holds the drawable for this position, so a
        // recycled holder acts for the row it now shows.
        holder.imageView.setOnClickListener(new ThemeClickListener(themeDrawables[position]));
    }

    @Override
    public int getItemCount() {
        return themeDrawables.length;
    }

    static class ThemeHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ThemeHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    class ThemeClickListener implements View.OnClickListener {
        final int drawable;

        ThemeClickListener(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public void onClick(View v) {
            KeyboardPreferences preferences = new KeyboardPreferences(context);
            // Clearing the flag makes the stored name the theme that is read back, with
            // isCustomTheme() false, instead of an earlier photo theme.
            preferences.setCustomTheme(false);
            // getResourceEntryName drops the package and the type, so R.drawable.ic_3 is stored as
            // "ic_3".
            preferences.setTheme(context.getResources().getResourceEntryName(drawable));
            Toast.makeText(context, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
