/*
 * Shows a web page named in the launching intent, with a reload button and a close button whose
 * listener receives a reward value. onCreate attaches a ChromeClient helper, the inner
 * H5WebViewClient and a download listener to the WebView, then loads the URL, or finishes when
 * none was given. With the isReturn extra, the close button is hidden, and each finished page load
 * shows the time-up text and starts a ReturnCountdownTask. The lifecycle hooks reapply immersive
 * full-screen window flags and take the WebView apart on destroy.
 */
package com.zalsabex.vpn.web

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.viewbinding.ViewBinding

import com.zalsabex.vpn.base.BaseAppCompatActivity

import app.ui.binding.WebViewBinding

import app.util.LogUtil
import app.util.WindowUtils

import web.KeyboardResizer
import web.ChromeClient
import web.ImageDownloadListener
import web.LinkWebViewClient
import web.ReloadClickListener
import web.ReturnCountdownTask
import web.RewardClickListener

/**
 * web界面公告和赠送时长
 */
open class H5ContentActivity: BaseAppCompatActivity<WebViewBinding>() {
    private val logTag = "[H5ContentActivity]"
    private var url: String? = ""
    private var isReturn: Boolean = false
    /**
     * Also serves as the WebChromeClient; it holds the file-chooser request code and callback that
     * onActivityResult completes.
     */
    private var webHelper: ChromeClient? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        webHelper?.apply {
            // Only a result for the helper's request code is passed on, and the callback is
            // cleared after one delivery so it is not answered twice.
            if (requestCode == this.requestCode) {
                fileCallback?.apply { onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent)) }
                fileCallback = null
            }
        }
    }

    override fun onBackPressed() {
        // A WebView held by the helper gets back presses first: it goes back in its own history
        // or, once none is left, is destroyed.
        val helperWebView = webHelper?.webView
        if (helperWebView != null) {
            if (helperWebView.canGoBack()) {
                helperWebView.goBack()
            }else{
                webHelper!!.destroyWebView()
            }
            return
        }
        binding.apply {
            // When the main page has no history, back does nothing here, since super.onBackPressed
            // is not called.
            if (h5Webview.canGoBack()) {
                h5Webview.goBack()
            }
        }
    }
    /**
     * 浏览器页面：公告
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //链接参数为可使用的外部连接地址，例如：Intent intent = new Intent(context,H5ContentActivity.class); intent.putExtra("hrefUrl","http://www.baidu.com")
        KeyboardResizer(this)
        // A missing extra gives null, which the emptiness check below treats the same as an empty
        // string.
        url = intent.getStringExtra("hrefUrl")
        isReturn = intent.getBooleanExtra("isReturn", false)
        binding.apply {
            h5TimeUpText.visibility = View.GONE
            if (isReturn){
                h5Close.visibility = View.GONE
            }else{
                h5Close.visibility = View.VISIBLE
            }
            // Defaults to 0 when the extra is absent; it is passed only to the close button's
            // listener.
            val returnReward = intent.getIntExtra("returnReward", DEFAULT_VALUE)
            val playPath  = url
            webHelper = ChromeClient(this@H5ContentActivity, h5Wparent)
            h5Webview.webViewClient = H5WebViewClient(this@H5ContentActivity)
            h5Webview.webChromeClient = webHelper
            //设置下载监听
            h5Webview.setDownloadListener(ImageDownloadListener(this@H5ContentActivity))
            if (!TextUtils.isEmpty(playPath)) {
                h5Webview.loadUrl(playPath!!)
            } else {
                // finish() does not end this method, so the click listeners below are still
                // attached.
                LogUtil.error()
                finish()
            }
            h5Close.setOnClickListener(RewardClickListener(this@H5ContentActivity,returnReward))
            h5Reload.setOnClickListener(ReloadClickListener(this@H5ContentActivity))
        }
    }
    /*** 页面准备相关内容 */
    inner class H5WebViewClient(context: H5ContentActivity): LinkWebViewClient(context) {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.h5LoadingBar.visibility = View.VISIBLE
        }

        /**
         * Runs for every finished load, so with isReturn each reload starts a further countdown
         * task.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.h5LoadingBar.visibility = View.GONE
            if(isReturn){
                binding.h5TimeUpText.visibility = View.VISIBLE
                //开始计时
                ReturnCountdownTask(this@H5ContentActivity).start()
            }
        }
    }
    override fun onDestroy() {
        // 先从父布局移除WebView，再destroy()
        binding.apply {
            // Detaching first means destroy() runs on a WebView that is no longer in the layout.
            val parent: ViewParent? = h5Webview.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(h5Webview)
            }
            h5Webview.settings.javaScriptEnabled = false
            h5Webview.clearHistory()
            h5Webview.clearAnimation()
            h5Webview.removeAllViews()
            h5Webview.also {
                try {
                    h5Webview.destroy()
                } catch (e: Exception) {
                    e.toString()
                    LogUtil.error()
                }
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        WindowUtils.setImmersiveFlags(this)
        WindowUtils.setFullScreenWithCutout(this)
    }

    override fun onRestart() {
        super.onRestart()
        WindowUtils.setImmersiveFlags(this)
        WindowUtils.setFullScreenWithCutout(this)
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * JavaScript is switched on at each resume; onDestroy switches it off before destroying the
     * view.
     */
    override fun onResume() {
        binding.apply {
            h5Webview.settings.javaScriptEnabled = true
            super.onResume()
            WindowUtils.setImmersiveFlags(this@H5ContentActivity)
            WindowUtils.setFullScreenWithCutout(this@H5ContentActivity)
        }
    }
}
