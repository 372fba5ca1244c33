// Stand-in for Google Mobile Ads (AdMob, not served): NativeAdOptions, the options of a native ad request.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    /**
     * The real class also defines the other three AdChoices corners; only this one exists here.
     */
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final VideoOptions videoOptions;
    private final boolean returnUrlsForImageAssets;
    private final int adChoicesPlacement;
    private final boolean requestCustomMuteThisAd;

    /**
     * The values are stored, but unlike the real class this stub offers no getters to read them
     * back.
     */
    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        adChoicesPlacement = builder.adChoicesPlacement;
        requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private boolean returnUrlsForImageAssets;
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private boolean requestCustomMuteThisAd;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean request) {
            this.requestCustomMuteThisAd = request;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
