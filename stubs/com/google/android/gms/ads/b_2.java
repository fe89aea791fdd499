// Stand-in for Google Mobile Ads' native AdLoader: every load fails with "no fill" (3).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.g;

public final class b_2 {
    private final AdListener listener;

    b_2(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        AdListener.noFill(listener);
    }

    public static final class a_2 {
        private AdListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(f.a_2 listener) {
            return this;
        }

        public a_2 a(g.a_2 listener) {
            return this;
        }

        public a_2 a(c options) {
            return this;
        }

        public a_2 a(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
