package app.ads

import android.app.Activity
import app.util.SerializationHelper.joinItems
import k5.a_2

class NativeAdRefreshListener(
    private val context: Activity,
    private val listener: NativeAdCallback
) : a_2.b_2 {

    val unitId: String = "YOUR_NATIVE_AD_UNIT_ID"
    override fun a(nativeAd: a_2) {
        val activity = this.context
        val unitId = this.unitId
        val listener = this.listener
        joinItems("refreshAd has get native ad.", nativeAd.d())
        // An ad that arrives after the activity is finishing, destroyed or being recreated goes to
        // a() and is neither cached nor passed to the listener.
        if ((activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations)) {
            nativeAd.a()
        } else {
            NativeAdManager.nativeAdCache[unitId] = nativeAd
            listener.b(nativeAd)
        }
    }
}
