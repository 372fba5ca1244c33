package app.ads

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Reward and show events of [RewardedAdManager]'s rewarded video and rewarded interstitial ads;
 * the String is the unit id of the ad.
 */
interface RewardAdCallback {
    fun onRewardEarned(rewardItem: RewardItem)

    fun onRewardInterAdShown(unitId: String)

    fun onRewardInterEarned(rewardItem: RewardItem)

    fun onRewardDismiss(unitId: String)

    fun onRewardInterDismiss(unitId: String)

    fun onRewardAdShown(unitId: String)
}
