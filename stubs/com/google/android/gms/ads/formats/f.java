// Stand-in for Google Mobile Ads' NativeAppInstallAd (never made here, as no ad loads).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.h;
import java.util.List;

public abstract class f extends b_2 {

    public abstract h j();

    /** Headline. */
    public abstract CharSequence d();

    /** Body. */
    public abstract CharSequence b();

    /** Call to action. */
    public abstract CharSequence c();

    /** Icon. */
    public abstract b_3 e();

    /** Images. */
    public abstract List<b_3> f();

    /** Price. */
    public abstract CharSequence g();

    /** Store. */
    public abstract CharSequence i();

    /** Star rating. */
    public abstract Double h();

    public interface a_2 {
        void a(f ad);
    }
}
