// Stand-in for Google Mobile Ads (AdMob, not served): RewardedAd. load answers on the main looper with a
// plain local ad; show opens it full screen (see internal.StandInAds), reports it shown, hands the
// reward (1 "coins") to the OnUserEarnedRewardListener, and reports it dismissed when closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInAds;

public class RewardedAd {
    private final StandInAds.FullScreenAd ad;
    private final RewardItem rewardItem = StandInAds.rewardItem(1, "coins");

    private RewardedAd(String adUnitId) {
        ad = new StandInAds.FullScreenAd(adUnitId, "Rewarded ad");
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, RewardedAd::new, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.setCallback(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        ad.show(activity, () -> listener.onUserEarnedReward(rewardItem));
    }
}
