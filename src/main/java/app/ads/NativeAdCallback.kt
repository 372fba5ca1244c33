package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives the outcome of [NativeAdManager.refreshAd]: a loaded native ad, or a hide request when
 * the load failed or no unit id is set.
 */
interface NativeAdCallback {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdHidden()
}
