// Stand-in for Google Mobile Ads (AdMob, not served): AppOpenAd. load answers on the main looper with a
// plain local ad; show opens it full screen (see internal.StandInAds) and reports through the
// FullScreenContentCallback: shown, then dismissed when closed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.StandInAds;

public class AppOpenAd {
    private final StandInAds.FullScreenAd ad;

    private AppOpenAd(String adUnitId) {
        ad = new StandInAds.FullScreenAd(adUnitId, "App open ad");
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, AppOpenAd::new, loadCallback);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return ad.getCallback();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        ad.setCallback(callback);
    }

    public void show(Activity activity) {
        ad.show(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
