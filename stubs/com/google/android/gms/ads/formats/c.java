// Stand-in for Google Mobile Ads' NativeAdOptions; options have no effect without ads.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.i;

public final class c {

    public static final class a_2 {

        public a_2 a(i videoOptions) {
            return this;
        }

        public c a() {
            return new c();
        }
    }
}
