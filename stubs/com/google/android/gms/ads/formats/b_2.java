// Stand-in for Google Mobile Ads' NativeAd base type (never made here, as no ad loads).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {

    /** A native ad image. */
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
