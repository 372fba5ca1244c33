/*
 * Requests native ads with AdLoader and fills a SmallNativeAdBinding layout from a loaded ad.
 * refreshAd attaches NativeAdRefreshListener, which caches a loaded ad in nativeAdCache and passes
 * it to the NativeAdCallback. It also attaches NativeAdLoadFailureCallback, which reports failures
 * through onAdHidden. bindNativeAd then takes the ad and a NativeAdView: it registers the asset
 * views, fills or hides each optional asset, attaches the ad and reports any video asset.
 */
package app.ads

import android.app.Activity
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import app.ui.binding.SmallNativeAdBinding
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.LinkedHashMap

object NativeAdManager {

    /**
     * Filled by NativeAdRefreshListener under its own unitId; being a map, a later load under the
     * same key replaces the earlier value.
     */
    var nativeAdCache: LinkedHashMap<String, NativeAd> = linkedMapOf()

    /**
     * refresh Ad，cache it,call listener after done as soon as possible
     *
     * @param context for bind show activity
     */
    fun refreshAd(context: Activity, listener: NativeAdCallback) {
        val unitId = "YOUR_NATIVE_AD_UNIT_ID"
        // An empty id ends here: listener.onAdHidden() is called and no request is built.
        if (TextUtils.isEmpty(unitId)) {
            joinValues("refreshAd:Native unit id is empty!")
            listener.onAdHidden();
            return
        }
        val builder: AdLoader.Builder = AdLoader.Builder(context, unitId)
        // The activity is kept so the listener can refuse an ad that arrives after the activity is
        // finishing or destroyed.
        val refreshListener = NativeAdRefreshListener(context, listener)
        try {
            builder.forNativeAd(refreshListener)
        } catch (e: RemoteException) {
            // a failure to register the native ad listener is not reported
        }
        // startMuted is false, so video assets begin playing with sound.
        val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().apply {
            setVideoOptions(videoOptions)
            // With false, the SDK downloads image assets itself, so nativeAd.icon carries a
            // drawable that bindNativeAd can set directly.
            setReturnUrlsForImageAssets(false)
            setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            setRequestCustomMuteThisAd(false)
        }.build()
        builder.withNativeAdOptions(adOptions)
        // Load failures end in listener.onAdHidden(), the same call as the empty-id case, so a
        // caller handles both paths alike.
        builder.withAdListener(NativeAdLoadFailureCallback(listener))
        val adLoader: AdLoader = builder.build()
        // The load is asynchronous; results arrive later through refreshListener or the failure
        // callback, not from this call.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * bind native ad to view and bind Options for want
     *
     * @param unifiedAdBinding the binding holding the native ad views
     * @param nativeAd         the loaded native ad
     * @param nativeAdView     for view into activity
     */
    fun bindNativeAd(
        nativeAd: NativeAd,
        nativeAdView: NativeAdView, unifiedAdBinding: SmallNativeAdBinding
    ) {
        // The asset views are registered on the NativeAdView before setNativeAd, so the SDK knows
        // which views belong to which asset.
        nativeAdView.headlineView = unifiedAdBinding.headlineText
        nativeAdView.callToActionView = unifiedAdBinding.callToActionButton
        nativeAdView.iconView = unifiedAdBinding.iconView
        nativeAdView.starRatingView = unifiedAdBinding.ratingBar
        nativeAdView.advertiserView = unifiedAdBinding.advertiserText
        unifiedAdBinding.headlineText.text = nativeAd.headline
        // A missing call to action, rating or advertiser uses INVISIBLE, which keeps its layout
        // space; a missing icon uses GONE and collapses its space.
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.callToActionButton.visibility = View.VISIBLE
            unifiedAdBinding.callToActionButton.text = nativeAd.callToAction
        }
        val icon = nativeAd.icon
        if (icon == null) {
            unifiedAdBinding.iconView.visibility = View.GONE
        } else {
            unifiedAdBinding.iconView.setImageDrawable(icon.drawable);unifiedAdBinding.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.starRating == null) {
            unifiedAdBinding.ratingBar.visibility = View.INVISIBLE
        } else {
            // starRating is a Double and RatingBar takes a Float, so for example 4.5 becomes 4.5f.
            unifiedAdBinding.ratingBar.rating =
                nativeAd.starRating!!.toFloat();unifiedAdBinding.ratingBar.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            unifiedAdBinding.advertiserText.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.advertiserText.text = nativeAd.advertiser;unifiedAdBinding.advertiserText.visibility = View.VISIBLE
        }
        nativeAdView.setNativeAd(nativeAd)
        val mediaContent = nativeAd.mediaContent
        // A null mediaContent gives a null controller, and then the whole video branch is skipped
        // with nothing reported.
        val vc = mediaContent?.videoController
        if (vc != null) {
            val hasVideoContent = vc.hasVideoContent()
            if (hasVideoContent) {
                val mediaContentImpl = nativeAd.mediaContent!!
                // the aspect ratio falls back to 0 when the remote call fails
                val aspectRatio = try {
                    mediaContentImpl.aspectRatio
                } catch (e: RemoteException) {
                    0.0f
                }
                // For an aspect ratio of 1.7778, %.2f gives "Ad contains a 1.78:1 video asset.";
                // after a failed remote call it reads 0.00:1.
                val vcStatus = String.format(
                    "Video status: Ad contains a %.2f:1 video asset.",
                    aspectRatio
                )
                joinItems(vcStatus)
                // Only onVideoEnd is overridden; the other lifecycle events keep their default
                // empty handlers.
                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        joinItems("Video status: Video playback has ended.")
                    }
                })
            } else {
                joinValues("Video status: Ad does not contain a video asset.")
            }
        }
    }
}
