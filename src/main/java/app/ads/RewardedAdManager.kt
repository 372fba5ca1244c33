/*
 * Loads and shows rewarded ads and rewarded interstitial ads. Each format keeps its latest loaded
 * ad in a field and in a cache keyed by unit id. The load callbacks store the ad and attach a
 * RewardShowCallback carrying the current rewardCallback. showRewardedAd shows the cached rewarded
 * ad with a RewardEarnedListener, or starts a load when none is cached. The tags "[RewardedAd]"
 * and "[RewardInterstitialAd]" pick which RewardAdCallback method runs, so they must match exactly
 * wherever they are passed.
 */
package app.ads

import android.content.Context
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import app.util.WindowUtils.appContext
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

object RewardedAdManager {
    /** The one unit id per format: ads are loaded, cached and shown under these. */
    const val REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001"
    const val REWARDED_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002"
    var rewardedAd: RewardedAd? = null
    /**
     * Read into RewardShowCallback when a load completes and into RewardEarnedListener at show
     * time; assigning it after an ad has loaded does not change that ad's show callback.
     */
    var rewardCallback: RewardAdCallback? = null
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * Both caches are keyed by unit id. Each entry is removed in RewardShowCallback.onAdShowedFullScreenContent() once its
     * ad starts showing.
     */
    var rewardedInterstitialCache: HashMap<String, RewardedInterstitialAd> = HashMap()
    private var rewardedCache: HashMap<String, RewardedAd> = HashMap()

    /**
     * The request uses appContext, and RewardLoadCallback is bound to unitId so the ad is cached
     * under the id it was requested for.
     */
    fun loadRewardedAd(context: Context, unitId: String) {
        joinItems("Start load reward video.")
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(appContext, unitId, adRequest, RewardLoadCallback(unitId))
    }

    /**
     * The result goes to RewardInterstitialLoadCallback, which stores the ad under
     * REWARDED_INTERSTITIAL_AD_UNIT_ID and attaches its show callback.
     */
    fun loadRewardedInterstitial(context: Context) {
        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(
            appContext,
            REWARDED_INTERSTITIAL_AD_UNIT_ID,
            adRequest,
            RewardInterstitialLoadCallback()
        )
    }

    class RewardEarnedListener(
        private val adType: String,
        private val callback: RewardAdCallback?
    ) : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(rewardItem: RewardItem) {
            joinItems(
                adType,
                " reward item:",
                rewardItem.type + rewardItem.amount
            )
            // Tags are compared by equality; any other tag reaches neither reward method.
            if ("[RewardInterstitialAd]" == adType) {
                callback?.onRewardInterEarned(rewardItem)
            } else if ("[RewardedAd]" == adType) {
                callback?.onRewardEarned(rewardItem)
            }
        }
    }

    class RewardLoadCallback(private val unitId: String) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Handle the error.
            joinValues("Reward video ", loadAdError.message)
            // Only the field is cleared; a cache entry left by an earlier successful load for this
            // unit id stays.
            rewardedAd = null
        }

        override fun onAdLoaded(ad: RewardedAd) {
            // The field and the cache entry refer to the same ad object.
            rewardedAd = ad;rewardedCache[unitId] = ad
            joinItems("Ad was loaded.")
            // The show callback is attached right after loading, so show, dismiss and failure
            // events are delivered whenever the ad is later shown.
            rewardedAd!!.setFullScreenContentCallback(RewardShowCallback("[RewardedAd]", unitId, rewardCallback))
        }
    }

    fun showRewardedAd(activity: BaseAppCompatActivity<*>) {
        // Only REWARDED_AD_UNIT_ID is looked up; show returns Unit, so the run block runs only
        // when no ad is cached.
        rewardedCache[REWARDED_AD_UNIT_ID]?.show(
            activity,
            RewardEarnedListener("[RewardedAd]", rewardCallback)
        ) ?: run {
            // The reward ad was not loaded yet
            joinValues("The reward ad not loaded yet.")
            // This load only caches the new ad; it is shown on a later showRewardedAd call.
            loadRewardedAd(activity, REWARDED_AD_UNIT_ID)
        }
    }

    class RewardShowCallback(
        private val adType: String,
        private val unitId: String,
        private val callback: RewardAdCallback?
    ) : FullScreenContentCallback() {
        /**
         * Called when the ad was dismissed.
         */
        override fun onAdDismissedFullScreenContent() {
            joinItems(adType, "The ad was dismissed.")
            if ("[RewardInterstitialAd]" == adType) {
                // The unit id is passed on so the caller can tell which ad was closed.
                callback?.onRewardInterDismiss(unitId)
            } else if ("[RewardedAd]" == adType) {
                callback?.onRewardDismiss(unitId)
            }
        }


        /**
         * Called when the ad failed to show.
         * @param adError The error explaining why the ad failed to show.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            joinValues(adType, " The ad failed to show.")
        }

        /**
         * Called when the ad showed the full screen content.
         */
        override fun onAdShowedFullScreenContent() {
            joinItems(adType, " The ad was shown.")
            if ("[RewardInterstitialAd]" == adType) {
                // Removing the entry at show time means the next showRewardedAd call finds nothing
                // and starts a new load instead of showing the same ad again.
                rewardedInterstitialCache.remove(unitId)
                callback?.onRewardInterAdShown(unitId)
            } else if ("[RewardedAd]" == adType) {
                rewardedCache.remove(unitId)
                callback?.onRewardAdShown(unitId)
            }
        }
    }
}
