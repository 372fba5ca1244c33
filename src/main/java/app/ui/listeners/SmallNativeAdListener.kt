/*
 * Shows a small native ad on MainActivity's home screen. When the ad loads, it styles the
 * TemplateView and gives it the ad, then lets NativeAdManager.bindNativeAd fill the small
 * binding's views from the template's NativeAdView.
 */
package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.zalsabex.vpn.MainActivity
import app.ads.NativeAdCallback
import app.ads.NativeAdManager
import app.ui.binding.SmallNativeAdBinding
import ref.LazyViewRef

/**
 * homeSmallTemplate is shown on load and hidden on onAdHidden.
 */
class SmallNativeAdListener(private val activity: MainActivity, private val templateView: LazyViewRef<TemplateView>, private val smallBinding: LazyViewRef<SmallNativeAdBinding>) : NativeAdCallback {

    /**
     * GONE collapses the slot, so the home layout leaves no space for the ad until a later load
     * shows it again.
     */
    override fun onAdHidden() {
        activity.binding.homeSmallTemplate.visibility = View.GONE
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.binding.homeSmallTemplate.visibility = View.VISIBLE
        val styles = NativeTemplateStyle.Builder().run {
            // This is the same background color as in the large template listener, a packed ARGB
            // int written as a negative literal.
            withMainBackgroundColor(ColorDrawable(-13881798)).build()
        }
        templateView.view.setStyles(styles)
        templateView.view.setNativeAd(nativeAd)
        val adView = templateView.view.getNativeAdView()
        // Binding is handed to NativeAdManager only after the template has the ad, so the
        // NativeAdView passed in is already attached to it.
        NativeAdManager.bindNativeAd(nativeAd, adView, smallBinding.view)
    }
}
