// Stand-in for Google Mobile Ads' VideoController (never made here, as no ad loads).
package com.google.android.gms.ads;

public abstract class VideoController {

    public abstract float getAspectRatio();

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
