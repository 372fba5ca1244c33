/*
 * Loads one interstitial ad through the Google Mobile Ads SDK and keeps the result both in
 * interstitialAd and in adCache under its unit id. loadAd sets isLoading before it sends the
 * request, and InterstitialLoadCallback clears the flag on either outcome, so only one request
 * runs at a time. InterstitialShowCallback drops the cache entry once the ad starts showing.
 */
package app.ads

import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinParts
import app.util.SerializationHelper.joinValues
import app.util.WindowUtils.appContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAdManager {
    /** The one interstitial unit id: loaded, cached and read (MainActivity) under it. */
    const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    /**
     * Set in loadAd and cleared in both InterstitialLoadCallback outcomes; while it is true, a
     * further loadAd call takes the else branch and sends no request.
     */
    private var isLoading = false
    var interstitialAd: InterstitialAd? = null
    /**
     * Only ever keyed by INTERSTITIAL_AD_UNIT_ID; onAdLoaded puts the ad and
     * onAdShowedFullScreenContent removes it, so an entry means a loaded ad that has not started
     * showing.
     */
    var adCache: HashMap<String, InterstitialAd> = HashMap()
    fun loadAd() {
        if (!isLoading) {
            joinItems("Start load Interstitial.")
            isLoading = true
            val adRequest = AdManagerAdRequest.Builder().build()
            InterstitialAd.load(appContext, INTERSTITIAL_AD_UNIT_ID, adRequest, InterstitialLoadCallback())
        } else {
            joinParts("Ads is loading....")
        }
    }

    class InterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            joinValues(adError.message)
            // Clearing isLoading lets the next loadAd call send a new request, and interstitialAd
            // is reset so an ad from an earlier load is no longer held there.
            isLoading = false;interstitialAd = null
            joinValues("domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            isLoading = false;interstitialAd = ad
            adCache[INTERSTITIAL_AD_UNIT_ID] = ad
        }
    }

    /**
     * 插页广告展示回调
     */
    class InterstitialShowCallback() : FullScreenContentCallback() {
        private val adUnitId: String = INTERSTITIAL_AD_UNIT_ID
        private val listener: AdEventListener? = null

        /**
         * 关闭广告
         */
        override fun onAdDismissedFullScreenContent() {
            joinItems("The ad was dismissed.");listener?.onAdDismissed()
        }

        /**
         * 展示失败
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            joinValues(" The ad failed to show.")
        }

        /**
         * 开始展示
         */
        override fun onAdShowedFullScreenContent() {
            // The cache entry goes as soon as the ad appears, while the interstitialAd field is
            // left as it is.
            joinItems(" The ad was shown.");adCache.remove(adUnitId);listener?.onAdShown()
        }
    }
}
