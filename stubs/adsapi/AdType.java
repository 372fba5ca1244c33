// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): the ad format.
package adsapi;

public enum AdType {
    BANNER
}
