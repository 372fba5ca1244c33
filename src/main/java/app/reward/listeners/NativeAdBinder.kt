package app.reward.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ads.NativeAdCallback
import app.ads.NativeAdManager
import app.ui.binding.SmallNativeAdBinding
import com.google.android.ads.nativetemplates.TemplateView
import k5.a_2
import ref.LazyViewRef

class NativeAdBinder(private val smallTemplate: LazyViewRef<TemplateView>, private val templateHolder: LazyViewRef<SmallNativeAdBinding>) :
    NativeAdCallback {
    override fun onNativeAdLoaded(nativeAd: a_2) {
        // Shown before binding so the template is visible once the ad attaches.
        smallTemplate.view.visibility = View.VISIBLE
        val styles =
            t4.a_2()
        // ColorDrawable takes a packed ARGB color int.
        styles.a = ColorDrawable(-13881798)
        smallTemplate.view.setStyles(styles)
        smallTemplate.view.setNativeAd(nativeAd)
        NativeAdManager.instance.bindNativeAd(
            nativeAd, smallTemplate.view.nativeAdView,
            templateHolder.view
        )
    }

    override fun hide() {
        // GONE, not INVISIBLE, so the hidden template takes no layout space.
        smallTemplate.view.visibility = View.GONE
    }
}
