// Stand-in for Google Mobile Ads (AdMob, not served): InterstitialAd. load answers on the main looper
// with a plain local ad; show opens it full screen (see internal.StandInAds) and reports through the
// FullScreenContentCallback: shown, then dismissed when closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.StandInAds;

public class InterstitialAd {
    private final StandInAds.FullScreenAd ad;

    private InterstitialAd(String adUnitId) {
        ad = new StandInAds.FullScreenAd(adUnitId, "Interstitial ad");
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, InterstitialAd::new, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.setCallback(callback);
    }

    public void show(Activity activity) {
        ad.show(activity, null);
    }
}
