package app.ads

import app.ads.RewardedAdManager.RewardShowCallback
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardInterstitialLoadCallback : RewardedInterstitialAdLoadCallback() {
    /**
     * Called when an ad request failed.
     * The error code and message can be used to determine why the ad failed to load.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failure leaves rewardedInterstitialAd and the cache entry unchanged.
        joinValues("[RewardInterstitialAd]", " onAdFailedToLoad ")
        joinValues("[RewardInterstitialAd]${loadAdError.code}", loadAdError.message)
    }

    /**
     * Called when the ad has successfully loaded.
     */
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        joinItems("[RewardInterstitialAd]", " onAdLoaded")
        RewardedAdManager.rewardedInterstitialAd = ad
        // This key must equal the unit id given to RewardShowCallback below, which removes the
        // entry when the ad is shown.
        RewardedAdManager.rewardedInterstitialCache[RewardedAdManager.REWARDED_INTERSTITIAL_AD_UNIT_ID] =
            ad
        RewardedAdManager.rewardedInterstitialAd!!.setFullScreenContentCallback(
            RewardShowCallback(
                "[RewardInterstitialAd]",
                RewardedAdManager.REWARDED_INTERSTITIAL_AD_UNIT_ID,
                RewardedAdManager.rewardCallback
            )
        )
    }
}
