package app.ads

import app.ads.RewardedAdManager.RewardShowCallback
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import n5.d_2
import o5.a_2
import v4.j_2

class RewardInterstitialLoadCallback : d_2() {
    /**
     * Called when an ad request failed.
     * The error code and message can be used to determine why the ad failed to load.
     */
    override fun a(loadAdError: j_2) {
        // A failure leaves rewardedInterstitialAd and the cache entry unchanged.
        joinValues("[RewardInterstitialAd]", " onAdFailedToLoad ")
        joinValues("[RewardInterstitialAd]${loadAdError.a}", loadAdError.b)
    }

    /**
     * Called when the ad has successfully loaded.
     */
    override fun b(ad: Any) {
        ad as a_2
        joinItems("[RewardInterstitialAd]", " onAdLoaded")
        RewardedAdManager.rewardedInterstitialAd = ad
        // This key must equal the unit id given to RewardShowCallback below, which removes the
        // entry when the ad is shown.
        RewardedAdManager.rewardedInterstitialCache["YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID"] =
            ad
        RewardedAdManager.rewardedInterstitialAd!!.c(
            RewardShowCallback(
                "[RewardInterstitialAd]",
                "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                RewardedAdManager.rewardCallback
            )
        )
    }
}
