// Stand-in for Google Mobile Ads (AdMob, not served): MediaContent, the main image or video of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    VideoController getVideoController();

    Drawable getMainImage();
}
