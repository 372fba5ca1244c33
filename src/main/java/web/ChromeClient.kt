package web

import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.zalsabex.vpn.web.H5ContentActivity

/**
 * Chrome client of the web page: hands the file chooser to another activity (answered in
 * H5ContentActivity.onActivityResult under [requestCode]) and shows pages opened in a new window
 * in a pop-up WebView laid over the page in [container].
 */
class ChromeClient(
    val activity: H5ContentActivity,
    val container: FrameLayout
) : WebChromeClient() {
    var requestCode: Int = 1001
    var fileCallback: ValueCallback<Array<Uri>>? = null
    var webView: WebView? = null

    override fun onShowFileChooser(
        view: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A chooser still open is answered with nothing before the new one replaces it.
        fileCallback?.onReceiveValue(null)
        fileCallback = filePathCallback
        activity.startActivityForResult(fileChooserParams.createIntent(), requestCode)
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        destroyWebView()
        val popup = WebView(activity)
        popup.settings.javaScriptEnabled = true
        popup.webViewClient = LinkWebViewClient(activity)
        popup.webChromeClient = this
        container.addView(popup, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = popup
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView) {
        if (window == webView) {
            destroyWebView()
        }
    }

    /** Removes the pop-up window, leaving the page under it. */
    fun destroyWebView() {
        webView?.let {
            container.removeView(it)
            it.destroy()
        }
        webView = null
    }
}
