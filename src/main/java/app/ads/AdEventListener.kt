package app.ads

/**
 * Show events of the interstitial ad ([InterstitialAdManager.InterstitialShowCallback]).
 */
interface AdEventListener {
    fun onAdDismissed()

    fun onAdShown()
}
