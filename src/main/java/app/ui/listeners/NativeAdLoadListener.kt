/*
 * Puts a loaded native ad into a template view and hides the container when the ad is hidden. On
 * load it shows the container, styles the TemplateView and gives it the ad. It then registers the
 * binding's views as the asset views of the template's NativeAdView and fills each one from the
 * ad, hiding any whose value is missing. Last, it binds the ad to the view again and logs whether
 * the ad carries video.
 */
package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.NativeAdCallback
import app.ads.AdVideoEventCallback
import app.ui.binding.TemplateAdBinding
import app.ui.binding.NativeAdBinding
import app.util.SerializationHelper
import ref.LazyViewRef
import java.util.Locale

class NativeAdLoadListener(private val binding: TemplateAdBinding, private val templateView: LazyViewRef<TemplateView>, private val unifiedBinding: LazyViewRef<NativeAdBinding>) : NativeAdCallback {
    override fun onAdLoaded(nativeAd: NativeAd) {
        binding.adTemplate.visibility = View.VISIBLE
        val styles = NativeTemplateStyle.Builder().run {
            // ColorDrawable takes a packed ARGB int, which here is written as a negative literal.
            withMainBackgroundColor(ColorDrawable(-13881798)).build()
        }
        templateView.view.setStyles(styles)
        templateView.view.setNativeAd(nativeAd)
        // The asset views are registered on the template's NativeAdView before setNativeAd is
        // called at the end, so the ad is bound with these views in place.
        val adView = templateView.view.getNativeAdView()
        val adBinding = unifiedBinding.view

        adView.setMediaView(adBinding.mediaView)

        adView.setHeadlineView(adBinding.headlineText)
        adView.setBodyView(adBinding.bodyText)
        adView.setCallToActionView(adBinding.callToActionButton)
        adView.setIconView(adBinding.iconView)
        adView.setPriceView(adBinding.priceText)
        adView.setStarRatingView(adBinding.ratingBar)
        adView.setStoreView(adBinding.storeText)
        adView.setAdvertiserView(adBinding.advertiserText)

        // The headline is set without a null check, unlike the optional fields below.
        adBinding.headlineText.text = nativeAd.headline

        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adBinding.mediaView.setMediaContent(mediaContent)
        }

        // Missing text fields use INVISIBLE so they keep their layout space. Only the icon below
        // uses GONE, which collapses its space.
        if (nativeAd.body == null) {
            adBinding.bodyText.visibility = View.INVISIBLE
        } else {
            adBinding.bodyText.visibility = View.VISIBLE
            adBinding.bodyText.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            adBinding.callToActionButton.visibility = View.VISIBLE
            adBinding.callToActionButton.text = nativeAd.callToAction
        }

        val icon = nativeAd.icon
        if (icon == null) {
            adBinding.iconView.visibility = View.GONE
        } else {
            adBinding.iconView.setImageDrawable(icon.drawable)
            adBinding.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adBinding.priceText.visibility = View.INVISIBLE
        } else {
            adBinding.priceText.visibility = View.VISIBLE
            adBinding.priceText.text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adBinding.storeText.visibility = View.INVISIBLE
        } else {
            adBinding.storeText.visibility = View.VISIBLE
            adBinding.storeText.text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adBinding.ratingBar.visibility = View.INVISIBLE
        } else {
            // starRating is read twice; the assertion relies on it staying non-null between the calls.
            adBinding.ratingBar.rating = nativeAd.starRating!!.toFloat()
            adBinding.ratingBar.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adBinding.advertiserText.visibility = View.INVISIBLE
        } else {
            adBinding.advertiserText.text = nativeAd.advertiser
            adBinding.advertiserText.visibility = View.VISIBLE
        }

        // This runs after every asset view is registered and filled, so the ad is bound with the
        // final view contents.
        adView.setNativeAd(nativeAd)

        val videoContent = nativeAd.mediaContent
        // Video logging happens only when the ad has media content with a video controller. With
        // no media content, nothing is logged.
        val controller = if (videoContent != null) videoContent.videoController else null
        if (controller != null) {
            val isVideoPresent = controller.hasVideoContent()
            if (isVideoPresent) {
                // mediaContent is read again here, and the assertion relies on it still being
                // non-null after the check above.
                val mediaContent = nativeAd.mediaContent!!
                // If reading the aspect ratio throws RemoteException, 0.0 is logged instead. For
                // example, a ratio of 1.7777 prints as "1.78:1".
                val aspectRatio = try {
                    mediaContent.aspectRatio
                } catch (exception: RemoteException) {
                    0.0f
                }
                val message = String.format(Locale.ENGLISH, "Video status: Ad contains a %.2f:1 video asset.", aspectRatio)
                SerializationHelper.joinItems(message)
                // A new AdVideoEventCallback is attached to receive this ad's video lifecycle
                // events.
                controller.setVideoLifecycleCallbacks(AdVideoEventCallback())
            } else {
                SerializationHelper.joinValues("Video status: Ad does not contain a video asset.")
            }
        }
    }

    /**
     * GONE collapses the container, so it takes no space until the next load makes it VISIBLE
     * again.
     */
    override fun onAdHidden() {
        binding.adTemplate.visibility = View.GONE
    }
}
