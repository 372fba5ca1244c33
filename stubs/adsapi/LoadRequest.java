// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): an ad request
// and its parameters.
package adsapi;

import android.os.Bundle;

public class LoadRequest {
    public final Bundle params;

    public LoadRequest(Bundle params) {
        this.params = params;
    }
}
