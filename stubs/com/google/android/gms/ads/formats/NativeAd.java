// Stand-in for Google Mobile Ads' NativeAd base type (never made here, as no ad loads).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
