/*
 * Sets up a custom WebView when it is inflated: no scrollbars, a white background, an image
 * download listener, no cache, JavaScript and storage turned on, zoom without the built-in
 * controls, and mixed content refused.
 */
package com.zalsabex.vpn.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import web.ImageDownloadListener

class H5ContentWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //关闭滚动条
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        // 设置背景颜色 白色
        this.setBackgroundColor(Color.WHITE)
        //下载监听
        this.setDownloadListener(ImageDownloadListener(context as H5ContentActivity))
        this.isClickable = true
        // 设置webview进行相关的参数设置
        val webSettings = this.settings
        // 设置缓存不使用本地的缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        // 设置是否允许webview使用缩放的功能
        webSettings.builtInZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // File URLs are blocked, while content-provider URLs stay allowed.
        webSettings.allowFileAccess = false
        // 布局算法
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 设置可以支持缩放
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.setGeolocationEnabled(true)
        webSettings.allowContentAccess = true
        webSettings.setSupportMultipleWindows(true)
        // 以概览模式加载页面
        webSettings.loadWithOverviewMode = true
        //仅在可调试的构建中开启调试
        WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        // 不允许混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
}
