// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): query-info
// generation for an ad format. Query info is signed by the ad server, which this stand-in does not have,
// so a run reports, on the main looper, why none was made.
package adsinternal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import adsapi.AdType;
import app.ads2.AdLoadCallback;

public final class QueryRequest {
    private final AdType format;
    private final Bundle params;

    public QueryRequest(Context context, AdType format, Bundle params) {
        this.format = format;
        this.params = params;
    }

    public void run(AdLoadCallback callback) {
        String message = params == null
                ? "Invalid request: no ad request for the " + format + " query info."
                : "No ad server to sign the " + format + " query info.";
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(message));
    }
}
