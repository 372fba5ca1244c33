package app.ads

import app.util.SerializationHelper.joinValues
import v4.c_2
import v4.j_2

class NativeAdLoadFailureCallback(private val listener: NativeAdCallback) : c_2() {
    override fun M() {}

    override fun b(loadAdError: j_2) {
        val error = String.format(
            "domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b
        )
        joinValues("onAdFailedToLoad: ", error)
        // Load failures reach the listener through a(), the same call refreshAd makes for an empty
        // unit id.
        listener.a()
    }
}
