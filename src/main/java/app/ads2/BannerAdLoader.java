/*
 * Starts a banner ad query either as a QueryTask on a background executor or as a QueryRequest run
 * directly, chosen by two flags; both paths are handed the same callback.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import adsclient.ClientRegistry;

import adsinternal.AdExecutors;
import adsinternal.FeatureToggles;
import adsinternal.FlagDefinitions;
import adsinternal.QueryRequest;

import adsapi.AdType;
import adsapi.LoadRequest;

import adstask.QueryTask;

public final class BannerAdLoader {

    public static void loadBannerAd(
            @NonNull Context context,
            LoadRequest adRequest,
            @NonNull AdLoadCallback callback) {
        AdType adFormat = AdType.BANNER;

        // Flag definitions are initialized here, before the registry flag read on the next line.
        FlagDefinitions.initialize(context);
        // The background path is taken only when both the feature toggle and the registry flag are
        // true.
        if ((Boolean) FeatureToggles.backgroundLoading.get() && (Boolean) ClientRegistry.instance.flags.read(FlagDefinitions.backgroundQuery)) {
            AdExecutors.background.execute(new QueryTask(context, adFormat, adRequest, callback, 1));
        } else {
            // Otherwise a QueryRequest is built from adRequest.params and run directly with the
            // callback.
            new QueryRequest(context, adFormat, adRequest.params).run(callback);
        }
    }
}
