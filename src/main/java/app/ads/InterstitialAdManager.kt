package app.ads

import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinParts
import app.util.SerializationHelper.joinValues
import app.util.WindowUtils.appContext
import g5.a_2
import g5.b_2
import v4.i_2
import v4.j_2

object InterstitialAdManager {
    private var isLoading = false
    private var interstitialAd: a_2? = null
    private var adCache: HashMap<String, a_2> = HashMap()
    fun loadAd() {
        val unitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        // isLoading blocks a second request while one is in flight. Both load callbacks clear it,
        // so loadAd can start again after either outcome.
        if (!isLoading) {
            joinItems("Start load Interstitial.")
            isLoading = true
            val adRequest = w4.a_2(w4.a_2.a_3())
            a_2.b(appContext, unitId, adRequest, InterstitialLoadCallback())
        } else {
            joinParts("Ads is loading....")
        }
    }

    class InterstitialLoadCallback : b_2() {
        override fun a(adError: j_2) {
            joinValues(adError.b)
            // Clearing the flag lets the next loadAd call request again, and the previous ad
            // reference is dropped.
            isLoading = false;interstitialAd = null
            joinValues("domain: ${adError.c}, code: ${adError.a}, message: ${adError.b}")
        }

        override fun b(ad: Any) {
            ad as a_2
            isLoading = false;interstitialAd = ad
            // This key must match the adUnitId in InterstitialShowCallback, which removes the
            // entry once the ad is shown.
            adCache["YOUR_INTERSTITIAL_AD_UNIT_ID"] = ad
        }
    }

    /**
     * 插页广告展示回调
     */
    class InterstitialShowCallback() : i_2() {
        private val adUnitId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        private val listener: AdEventListener? = null

        /**
         * 关闭广告
         */
        override fun a() {
            joinItems("The ad was dismissed.");listener?.a()
        }

        /**
         * 展示失败
         */
        override fun b(adError: v4.a_2) {
            joinValues(" The ad failed to show.")
        }

        /**
         * 开始展示
         */
        override fun c() {
            // Removing the entry on show means a later lookup by this unit id finds nothing until
            // a new ad loads.
            joinItems(" The ad was shown.");adCache.remove(adUnitId);listener?.b()
        }
    }
}
