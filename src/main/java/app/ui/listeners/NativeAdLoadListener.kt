package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import app.ads.NativeAdCallback
import app.ads.AdVideoEventCallback
import app.ui.binding.TemplateAdBinding
import app.ui.binding.NativeAdBinding
import app.util.SerializationHelper
import d5.a3_2
import e6.e40
import e6.tx
import ref.LazyViewRef

/**
 * Fills the template and its binding from a loaded native ad; onAdHidden hides the whole template.
 */
class NativeAdLoadListener(private val binding: TemplateAdBinding, private val templateView: LazyViewRef<TemplateView>, private val unifiedBinding: LazyViewRef<NativeAdBinding>) : NativeAdCallback {
    override fun onAdLoaded(nativeAd: k5.a_2) {
        binding.adTemplate.visibility = View.VISIBLE
        // Same background style as the small ad listener uses.
        val styles = t4.a_2().apply {
            a = ColorDrawable(-13881798)
        }
        templateView.view.setStyles(styles)
        templateView.view.setNativeAd(nativeAd)
        val adView = templateView.view.getNativeAdView()
        val adBinding = unifiedBinding.view

        adView.setMediaView(adBinding.mediaView)

        adView.setHeadlineView(adBinding.bodyText)
        adView.setBodyView(adBinding.advertiserText)
        adView.setCallToActionView(adBinding.callToActionButton)
        adView.setIconView(adBinding.iconView)
        adView.setPriceView(adBinding.priceText)
        adView.setStarRatingView(adBinding.ratingBar)
        adView.setStoreView(adBinding.storeText)
        adView.setAdvertiserView(adBinding.headlineText)

        adBinding.bodyText.text = nativeAd.e()

        val mediaContent = nativeAd.g()
        if (mediaContent != null) {
            adBinding.mediaView.setMediaContent(mediaContent)
        }

        // Missing optional assets go INVISIBLE so the layout keeps their space; only the icon uses
        // GONE.
        if (nativeAd.c() == null) {
            adBinding.advertiserText.visibility = View.INVISIBLE
        } else {
            adBinding.advertiserText.visibility = View.VISIBLE
            adBinding.advertiserText.text = nativeAd.c()
        }

        if (nativeAd.d() == null) {
            adBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            adBinding.callToActionButton.visibility = View.VISIBLE
            adBinding.callToActionButton.text = nativeAd.d()
        }

        val icon = (nativeAd as tx).c
        if (icon == null) {
            adBinding.iconView.visibility = View.GONE
        } else {
            adBinding.iconView.setImageDrawable(icon.b)
            adBinding.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.h() == null) {
            adBinding.priceText.visibility = View.INVISIBLE
        } else {
            adBinding.priceText.visibility = View.VISIBLE
            adBinding.priceText.text = nativeAd.h()
        }

        if (nativeAd.k() == null) {
            adBinding.storeText.visibility = View.INVISIBLE
        } else {
            adBinding.storeText.visibility = View.VISIBLE
            adBinding.storeText.text = nativeAd.k()
        }

        if (nativeAd.j() == null) {
            adBinding.ratingBar.visibility = View.INVISIBLE
        } else {
            // j() is read twice; the assertion relies on it staying non-null between the calls.
            adBinding.ratingBar.rating = nativeAd.j()!!.toFloat()
            adBinding.ratingBar.visibility = View.VISIBLE
        }

        if (nativeAd.b() == null) {
            adBinding.headlineText.visibility = View.INVISIBLE
        } else {
            adBinding.headlineText.text = nativeAd.b()
            adBinding.headlineText.visibility = View.VISIBLE
        }

        // Called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)

        val videoContent = nativeAd.g()
        // A null media content or null controller skips the video check and logs nothing.
        val controller = if (videoContent != null) (videoContent as a3_2).a() else null
        if (controller != null) {
            // controller.b is read while holding controller.a's lock.
            val isVideoPresent = synchronized(controller.a) {
                controller.b != null
            }
            if (isVideoPresent) {
                val builder = StringBuilder().apply {
                    append("Video status: Ad contains a %.2f:1 video asset.")
                }
                val mediaContent = nativeAd.g()!! as a3_2
                // A RemoteException while reading the aspect ratio yields 0.0 instead.
                val aspectRatio = try {
                    mediaContent.a.d()
                } catch (exception: RemoteException) {
                    e40.a
                    0.0f
                }
                val message = builder.append(aspectRatio).toString()
                SerializationHelper.joinItems(message)
                // Video events are observed only when a video asset is present.
                controller.a(AdVideoEventCallback())
            } else {
                SerializationHelper.joinValues("Video status: Ad does not contain a video asset.")
            }
        }
    }

    override fun onAdHidden() {
        binding.adTemplate.visibility = View.GONE
    }
}
