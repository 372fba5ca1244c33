package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import com.zalsabex.vpn.MainActivity
import app.ads.NativeAdCallback
import app.ads.NativeAdManager
import app.ui.binding.MainLayoutBinding
import app.ui.binding.SmallNativeAdBinding
import ref.LazyViewRef

/**
 * The host binding must be a MainLayoutBinding or the casts throw; smallAdLayout is shown on load
 * and hidden on onAdHidden.
 */
class SmallNativeAdListener(private val activity: MainActivity, private val templateView: LazyViewRef<TemplateView>, private val smallBinding: LazyViewRef<SmallNativeAdBinding>) : NativeAdCallback {

    override fun onAdHidden() {
        (activity.binding as MainLayoutBinding).smallAdLayout.visibility = View.GONE
    }

    override fun onAdLoaded(nativeAd: k5.a_2) {
        (activity.binding as MainLayoutBinding).smallAdLayout.visibility = View.VISIBLE
        val styles = t4.a_2().apply {
            a = ColorDrawable(-13881798)
        }
        templateView.view.setStyles(styles)
        templateView.view.setNativeAd(nativeAd)
        val binder = NativeAdManager.instance
        val adView = templateView.view.getNativeAdView()
        // Asset binding is left to NativeAdManager once the styles and ad are set on the template.
        binder.bindNativeAd(nativeAd, adView, smallBinding.view)
    }
}
