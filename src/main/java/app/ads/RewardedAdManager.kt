package app.ads

import android.content.Context
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import app.util.WindowUtils.appContext
import com.zalsabex.vpn.base.BaseAppCompatActivity
import e6.qb_2
import n5.b_2
import n5.c_2
import n5.d_2
import o5.a_2
import v4.i_2
import v4.j_2
import v4.m_2

object RewardedAdManager {
    var rewardedAd: c_2? = null
    var rewardCallback: RewardAdCallback? = null
    var rewardedInterstitialAd: a_2? = null

    /**
     * Both caches are keyed by unit id. Each entry is removed in RewardShowCallback.c() once its
     * ad starts showing.
     */
    var rewardedInterstitialCache: HashMap<String, a_2> = HashMap()
    private var rewardedCache: HashMap<String, c_2> = HashMap()

    fun loadRewardedAd(context: Context, unitId: String) {
        joinItems("Start load reward video.")
        val adRequest = v4.f_2(v4.f_2.a_2())
        // The unit id goes into the callback so the ad is cached under the id it was requested
        // with.
        c_2.b(appContext, unitId, adRequest, RewardLoadCallback(unitId))
    }

    fun loadRewardedInterstitial(context: Context) {
        val adRequest = v4.f_2(v4.f_2.a_2())
        a_2.b(
            appContext,
            "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            RewardInterstitialLoadCallback()
        )
    }

    class RewardEarnedListener(
        private val adType: String,
        private val callback: RewardAdCallback?
    ) : m_2 {
        override fun d(rewardItem: b_2) {
            joinItems(
                adType,
                " reward item:",
                (rewardItem as qb_2).r() + rewardItem.q()
            )
            // The tag must equal one of the two literals exactly. Any other tag only logs.
            if ("[RewardInterstitialAd]" == adType) {
                callback?.c(rewardItem)
            } else if ("[RewardedAd]" == adType) {
                callback?.a(rewardItem)
            }
        }
    }

    class RewardLoadCallback(private val unitId: String) : d_2() {
        override fun a(loadAdError: j_2) {
            // Handle the error.
            joinValues("Reward video ", loadAdError.b)
            // A failure clears rewardedAd but leaves any earlier rewardedCache entry in place.
            rewardedAd = null
        }

        override fun b(ad: Any) {
            ad as c_2
            rewardedAd = ad;rewardedCache[unitId] = ad
            joinItems("Ad was loaded.")
            // rewardCallback is captured here at load time, so a later assignment does not reach
            // this ad's show callback.
            rewardedAd!!.c(RewardShowCallback("[RewardedAd]", unitId, rewardCallback))
        }
    }

    fun showRewardedAd(activity: BaseAppCompatActivity<*>) {
        // With no cached ad, nothing is shown and a new load starts. The caller must call
        // showRewardedAd again after it loads.
        rewardedCache["YOUR_REWARDED_AD_UNIT_ID"]?.d(
            activity,
            RewardEarnedListener("[RewardedAd]", rewardCallback)
        ) ?: run {
            // The reward ad was not loaded yet
            joinValues("The reward ad not loaded yet.")
            loadRewardedAd(activity, "YOUR_REWARDED_AD_UNIT_ID")
        }
    }

    class RewardShowCallback(
        private val adType: String,
        private val unitId: String,
        private val callback: RewardAdCallback?
    ) : i_2() {
        /**
         * Called when the ad was dismissed.
         */
        override fun a() {
            joinItems(adType, "The ad was dismissed.")
            if ("[RewardInterstitialAd]" == adType) {
                callback?.e(unitId)
            } else if ("[RewardedAd]" == adType) {
                callback?.d(unitId)
            }
        }


        /**
         * Called when the ad failed to show.
         * @param adError The error explaining why the ad failed to show.
         */
        override fun b(adError: v4.a_2) {
            joinValues(adType, " The ad failed to show.")
        }

        /**
         * Called when the ad showed the full screen content.
         */
        override fun c() {
            joinItems(adType, " The ad was shown.")
            if ("[RewardInterstitialAd]" == adType) {
                rewardedInterstitialCache.remove(unitId)
                callback?.b(unitId)
            } else if ("[RewardedAd]" == adType) {
                rewardedCache.remove(unitId)
                callback?.f(unitId)
            }
        }
    }
}
