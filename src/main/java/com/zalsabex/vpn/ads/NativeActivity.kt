/*
 * A full-screen activity that hosts a native ad layout and closes on back press. The base class's
 * onCreate calls inflateBinding, which inflates activity_native and requires the native_layout
 * container plus each of its ten ad views. If any is missing it throws a NullPointerException
 * naming the first one missing. The binding it returns uses the root FrameLayout for both of its
 * slots.
 */
package com.zalsabex.vpn.ads

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import app.ui.binding.TwoFrameBinding

class NativeActivity : BaseAppCompatActivity<TwoFrameBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun inflateBinding(): TwoFrameBinding {
        val view = layoutInflater.inflate(R.layout.activity_native, null, false)
        val layout = view as FrameLayout
        // Without the container none of the child checks can run, so it fails here with the
        // container's resource name.
        val nativeLayout = ViewBindings.findChildViewById<View>(view, R.id.native_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.native_layout)
            )
        // The first view of the native ad layout that is missing, if any
        val missingId = when {
            // Each branch is checked in the order listed, so only the first missing view is
            // reported, even when several are absent.
            ViewBindings.findChildViewById<TextView>(nativeLayout, R.id.ad_advertiser) == null -> R.id.ad_advertiser
            ViewBindings.findChildViewById<ImageView>(nativeLayout, R.id.ad_app_icon) == null -> R.id.ad_app_icon
            ViewBindings.findChildViewById<TextView>(nativeLayout, R.id.ad_body) == null -> R.id.ad_body
            ViewBindings.findChildViewById<Button>(nativeLayout, R.id.ad_call_to_action) == null -> R.id.ad_call_to_action
            ViewBindings.findChildViewById<Button>(nativeLayout, R.id.ad_call_to_close) == null -> R.id.ad_call_to_close
            ViewBindings.findChildViewById<TextView>(nativeLayout, R.id.ad_headline) == null -> R.id.ad_headline
            ViewBindings.findChildViewById<MediaView>(nativeLayout, R.id.ad_media) == null -> R.id.ad_media
            ViewBindings.findChildViewById<TextView>(nativeLayout, R.id.ad_price) == null -> R.id.ad_price
            ViewBindings.findChildViewById<RatingBar>(nativeLayout, R.id.ad_stars) == null -> R.id.ad_stars
            ViewBindings.findChildViewById<TextView>(nativeLayout, R.id.ad_store) == null -> R.id.ad_store
            else -> {
                // Throws ClassCastException if native_layout is not a NativeAdView; the cast
                // result is not kept.
                nativeLayout as NativeAdView
                // Both binding arguments are the same root frame layout.
                return TwoFrameBinding(layout, layout)
            }
        }
        // Reached only when a branch above picked a missing id; the else branch returns before
        // this point.
        throw NullPointerException(
            "Missing required view with ID: " + nativeLayout.resources.getResourceName(missingId)
        )
    }

    override fun onBackPressed() {
        // Only finishes the activity; super.onBackPressed is not called.
        finish()
    }

}
