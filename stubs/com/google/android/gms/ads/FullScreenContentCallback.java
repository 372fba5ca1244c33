// Stand-in for Google Mobile Ads (AdMob, not served): FullScreenContentCallback, the show events of a
// full-screen ad (shown, then dismissed; or failed to show).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
