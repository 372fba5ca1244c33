/*
 * Base activity for view-binding screens. onCreate asks the subclass for its binding through
 * inflateBinding and sets the binding's root as the content view. Because of that, subclasses may
 * use binding only after super.onCreate returns. applyStatusBarPadding draws the window under a
 * transparent status bar and pads a given view's top by the bar's height.
 */
package com.zalsabex.vpn.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseAppCompatActivity<T: ViewBinding> : AppCompatActivity() {
    lateinit var mContext: Context
    lateinit var binding: T

    abstract fun inflateBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@BaseAppCompatActivity
        // binding is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        binding = inflateBinding()
        setContentView(binding.root)
    }

    fun applyStatusBarPadding(view: View) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The new flags are ORed into the existing ones, so any system UI flags already set
            // are kept.
            val flag = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = flag
            statusBarColor = Color.TRANSPARENT
            var statusBarHeight = 0
            try {
                val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
                // The platform dimen is looked up by name; 0 means it was not found and the
                // padding stays 0.
                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                statusBarHeight = 0
            }
            // Sets all four paddings, so any left, right or bottom padding the view had becomes 0.
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

}
