// Stand-in for Google Mobile Ads (AdMob, not served): AdLoader for native ads. loadAd answers on the main
// looper: a plain local native ad (a headline, body, call to action, advertiser, 4.5 stars, a one-colour
// icon and 16:9 image, no video) to the OnNativeAdLoadedListener, or, for an empty unit id, an
// invalid-request error to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.StandInAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored and nothing goes over the network, unlike the real SDK; every load
     * gets the same local ad.
     */
    public void loadAd(AdRequest adRequest) {
        StandInAds.load(builder.adUnitId, AdLoader::plainAd, new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.onNativeAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    private static NativeAd plainAd(String adUnitId) {
        Drawable image = new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5));
        MediaContent media = new MediaContent() {
            private final VideoController videoController = new VideoController(false);

            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }

            @Override
            public VideoController getVideoController() {
                return videoController;
            }

            @Override
            public Drawable getMainImage() {
                return image;
            }
        };
        return new NativeAd("Stand-in ad", "A plain local native ad (" + adUnitId + ").", "Open",
                "Stand-in advertiser", 4.5, null, null,
                new NativeAd.Image(new ColorDrawable(Color.rgb(0x4C, 0xAF, 0x50))), media);
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        /**
         * The context is dropped here, whereas the real builder keeps it for loading.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The options are stored but never read by loadAd, while the real SDK applies them to the
         * load.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
