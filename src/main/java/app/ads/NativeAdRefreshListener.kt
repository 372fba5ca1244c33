package app.ads

import android.app.Activity
import app.util.SerializationHelper.joinItems
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdRefreshListener(
    private val activity: Activity,
    private val listener: NativeAdCallback
) : NativeAd.OnNativeAdLoadedListener {

    val unitId: String = "YOUR_NATIVE_AD_UNIT_ID"
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        joinItems("refreshAd has get native ad.", nativeAd.callToAction)
        // An ad that arrives after the activity is finishing, destroyed or being recreated goes to
        // destroy() and is neither cached nor passed to the listener.
        if ((activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations)) {
            nativeAd.destroy()
        } else {
            NativeAdManager.nativeAdCache[unitId] = nativeAd
            listener.onAdLoaded(nativeAd)
        }
    }
}
