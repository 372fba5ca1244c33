// Stand-in for Google Mobile Ads (AdMob, not served): LoadAdError, the error given to a failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
