// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): the flag keys
// and their defaults (query info is generated on the calling thread unless background query is on).
package adsinternal;

import android.content.Context;

import adsclient.ClientRegistry;

public final class FlagDefinitions {
    public static final String backgroundLoading = "ads:background_loading";
    public static final String backgroundQuery = "ads:background_query";

    public static void initialize(Context context) {
        ClientRegistry.instance.flags.define(backgroundLoading, Boolean.TRUE);
        ClientRegistry.instance.flags.define(backgroundQuery, Boolean.FALSE);
    }
}
