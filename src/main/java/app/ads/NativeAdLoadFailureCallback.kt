package app.ads

import app.util.SerializationHelper.joinValues
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadFailureCallback(private val listener: NativeAdCallback) : AdListener() {
    override fun onAdClicked() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val error = String.format(
            "domain: %s, code: %d, message: %s", loadAdError.domain, loadAdError.code, loadAdError.message
        )
        joinValues("onAdFailedToLoad: ", error)
        // Load failures reach the listener through onAdHidden(), the same call refreshAd makes for an empty
        // unit id.
        listener.onAdHidden()
    }
}
