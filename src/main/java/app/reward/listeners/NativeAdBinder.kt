/*
 * Shows a loaded native ad in a small template. The template is made visible, styled with a fixed
 * main background colour and given the ad. The ad is then also bound through NativeAdManager to
 * the template's native ad view and the second binding. When the ad is hidden, the template is
 * removed from layout.
 */
package app.reward.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ads.NativeAdCallback
import app.ads.NativeAdManager
import app.ui.binding.SmallNativeAdBinding
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import ref.LazyViewRef

class NativeAdBinder(private val smallTemplate: LazyViewRef<TemplateView>, private val templateHolder: LazyViewRef<SmallNativeAdBinding>) :
    NativeAdCallback {
    override fun onAdLoaded(nativeAd: NativeAd) {
        smallTemplate.view.visibility = View.VISIBLE
        val styles =
            NativeTemplateStyle.Builder()
        styles.withMainBackgroundColor(ColorDrawable(-13881798))
        smallTemplate.view.setStyles(styles.build())
        smallTemplate.view.setNativeAd(nativeAd)
        NativeAdManager.bindNativeAd(
            nativeAd, smallTemplate.view.nativeAdView,
            templateHolder.view
        )
    }

    override fun onAdHidden() {
        smallTemplate.view.visibility = View.GONE
    }
}
