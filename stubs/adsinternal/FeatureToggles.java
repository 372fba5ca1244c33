// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): toggles read
// from the client's flags.
package adsinternal;

import java.util.function.Supplier;

import adsclient.ClientRegistry;

public final class FeatureToggles {
    public static final Supplier<Object> backgroundLoading =
            () -> ClientRegistry.instance.flags.read(FlagDefinitions.backgroundLoading);
}
