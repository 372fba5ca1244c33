// Stand-in for Google Mobile Ads (AdMob, not served): AdListener, the events of an AdLoader's load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
