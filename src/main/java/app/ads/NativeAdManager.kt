package app.ads

import android.app.Activity
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import app.ui.binding.SmallNativeAdBinding
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import com.google.android.gms.ads.nativead.NativeAdView
import d5.a3_2
import e6.e40
import e6.tx
import e6.ux
import k5.a_2
import v4.t_2
import v4.u_2
import java.util.LinkedHashMap

object NativeAdManager {

    /**
     * There is one entry per unit id. A newer ad replaces the older one under the same key, and
     * insertion order is kept.
     */
    var nativeAdCache: LinkedHashMap<String, a_2> = linkedMapOf()

    /**
     * refresh Ad，cache it,call listener after done as soon as possible
     *
     * @param context for bind show activity
     */
    fun refreshAd(context: Activity, listener: NativeAdCallback) {
        val unitId = "YOUR_NATIVE_AD_UNIT_ID"
        // An empty id ends here: listener.a() is called and no request is built.
        if (TextUtils.isEmpty(unitId)) {
            joinValues("refreshAd:Native unit id is empty!")
            listener.a();
            return
        }
        val builder: v4.e_2.a_2 = v4.e_2.a_2(context, unitId)
        val refreshListener = NativeAdRefreshListener(context, listener)
        try {
            // A RemoteException here is swallowed, and the options, failure callback and request
            // below are still set up.
            builder.b.E2(ux(refreshListener))
        } catch (e: RemoteException) {
            // a failure to register the native ad listener is not reported
            e40.a
        }
        val videoOptions: u_2 = u_2(u_2.a_2().apply { a = false })
        val adOptions = k5.b_2(k5.b_2.a_2().apply {
            d = videoOptions
            a = false
            e = 1
            f = false
        })
        builder.c(adOptions)
        builder.b(NativeAdLoadFailureCallback(listener))
        val adLoader: v4.e_2 = builder.a()
        adLoader.a(v4.f_2(v4.f_2.a_2()))
    }

    /**
     * bind native ad to view and bind Options for want
     *
     * @param unifiedAdBinding the binding holding the native ad views
     * @param nativeAd         the loaded native ad
     * @param nativeAdView     for view into activity
     */
    fun bindNativeAd(
        nativeAd: a_2,
        nativeAdView: NativeAdView, unifiedAdBinding: SmallNativeAdBinding
    ) {
        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adIcon
        nativeAdView.starRatingView = unifiedAdBinding.adStars
        nativeAdView.advertiserView = unifiedAdBinding.adAdvertiser
        unifiedAdBinding.adHeadline.text = nativeAd.e()
        // INVISIBLE keeps the missing field's space in the layout, so the row does not shift. The
        // icon uses GONE instead and gives up its space.
        if (nativeAd.d() == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.d()
        }
        // This cast requires the ad to be a tx. Any other type throws ClassCastException.
        val icon = (nativeAd as tx).c
        if (icon == null) {
            unifiedAdBinding.adIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adIcon.setImageDrawable(icon.b);unifiedAdBinding.adIcon.visibility = View.VISIBLE
        }
        if (nativeAd.j() == null) {
            unifiedAdBinding.adStars.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adStars.rating =
                nativeAd.j()!!.toFloat();unifiedAdBinding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.b() == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.b();unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }
        nativeAdView.setNativeAd(nativeAd)
        val mediaContent = nativeAd.g()
        val vc = (mediaContent as a3_2?)?.a()
        if (vc != null) {
            // vc.b is read while holding vc.a's monitor.
            val hasVideoContent = synchronized(vc.a) { vc.b != null }
            if (hasVideoContent) {
                val mediaContentImpl = nativeAd.g()!! as a3_2
                // the aspect ratio falls back to 0 when the remote call fails
                val aspectRatio = try {
                    mediaContentImpl.a.d()
                } catch (e: RemoteException) {
                    e40.a
                    0.0f
                }
                // An aspect ratio of 1.7778 is logged as "1.78:1". The fallback gives "0.00:1".
                val vcStatus = String.format(
                    "Video status: Ad contains a %.2f:1 video asset.",
                    aspectRatio
                )
                joinItems(vcStatus)
                // This callback only logs the end of playback.
                vc.a(object : t_2.a_2() {
                    override fun a() {
                        joinItems("Video status: Video playback has ended.")
                    }
                })
            } else {
                joinValues("Video status: Ad does not contain a video asset.")
            }
        }
    }
}
