// Stand-in for Google Mobile Ads (AdMob, not served): RewardedInterstitialAd. load answers on the main
// looper with a plain local ad; show opens it full screen (see internal.StandInAds), reports it shown,
// hands the reward (1 "coins") to the OnUserEarnedRewardListener, and reports it dismissed when closed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInAds;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private final StandInAds.FullScreenAd ad;
    private final RewardItem rewardItem = StandInAds.rewardItem(1, "coins");

    private RewardedInterstitialAd(String adUnitId) {
        ad = new StandInAds.FullScreenAd(adUnitId, "Rewarded interstitial ad");
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, RewardedInterstitialAd::new, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.setCallback(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        ad.show(activity, () -> listener.onUserEarnedReward(rewardItem));
    }
}
