// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): the
// background executor.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
