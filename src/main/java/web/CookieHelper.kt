package web

import android.webkit.CookieManager
import android.webkit.WebView

/** Keeps the cookies of pages the WebView loads itself. */
object CookieHelper {
    /** Lets [webView] keep the cookies that loading [url] sets, third-party ones included, and writes the store out. */
    @JvmStatic
    fun syncCookies(url: String, webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()
    }
}
