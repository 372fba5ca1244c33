// Stand-in for Google Mobile Ads (AdMob, not served): NativeAd, the assets of a loaded native ad
// (built by the stand-in's AdLoader from plain local content).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final Double starRating;
    private final String price;
    private final String store;
    private Image icon;
    private MediaContent mediaContent;

    /**
     * The real NativeAd is abstract and built only by the SDK; this stub is concrete so the stub
     * AdLoader can construct one.
     */
    public NativeAd(String headline, String body, String callToAction, String advertiser, Double starRating,
                    String price, String store, Image icon, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.price = price;
        this.store = store;
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Releases the ad's images; a destroyed ad is not shown again. */
    public void destroy() {
        // This stub's destroy only clears the icon and media content; the text assets stay
        // readable.
        icon = null;
        mediaContent = null;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
