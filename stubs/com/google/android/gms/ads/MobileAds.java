// Stand-in for Google Mobile Ads (AdMob, not served): MobileAds, the SDK entry point. The stand-in's ads
// are plain local ads that need no set-up, so initialize has nothing to prepare.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
