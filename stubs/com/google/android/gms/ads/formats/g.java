// Stand-in for Google Mobile Ads' NativeContentAd (never made here, as no ad loads).
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class g extends b_2 {

    /** Headline. */
    public abstract CharSequence e();

    /** Body. */
    public abstract CharSequence c();

    /** Call to action. */
    public abstract CharSequence d();

    /** Advertiser. */
    public abstract CharSequence b();

    /** Images. */
    public abstract List<b_3> f();

    /** Logo. */
    public abstract b_3 g();

    public interface a_2 {
        void a(g ad);
    }
}
