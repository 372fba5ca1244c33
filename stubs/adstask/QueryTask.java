// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): the
// background task that runs a query request (kind 1).
package adstask;

import android.content.Context;

import adsapi.AdType;
import adsapi.LoadRequest;
import adsinternal.QueryRequest;
import app.ads2.AdLoadCallback;

public final class QueryTask implements Runnable {
    private final Context context;
    private final AdType format;
    private final LoadRequest request;
    private final AdLoadCallback callback;
    private final int kind;

    public QueryTask(Context context, AdType format, LoadRequest request, AdLoadCallback callback, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new QueryRequest(context, format, request == null ? null : request.params).run(callback);
        }
    }
}
