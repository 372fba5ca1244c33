/*
 * A WebViewClient that decides which navigations leave the WebView. handleUrl routes by scheme.
 * http and https stay in the WebView unless the url contains a download or Play Store details
 * marker, and those open in an external activity. sms opens a compose screen, and any other scheme
 * is parsed as an intent URI and started if an activity resolves it. Both shouldOverrideUrlLoading
 * overloads call handleUrl first, and sync cookies before default loading only for urls it leaves
 * alone. Any SSL error cancels the load.
 */
package web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.SerializationHelper

open class LinkWebViewClient(
    val context: Context
) : WebViewClient() {
    val httpScheme = "http"
    val httpsScheme = "https"
    val smsScheme = "sms"

    val pendingAction: Runnable? = null

    /**
     * A true result means the navigation was consumed and the WebView must not load it. A false
     * result means the WebView loads it normally.
     */
    fun handleUrl(view: WebView, uri: Uri): Boolean {
        uri.toString()
        val scheme: String? = uri.scheme
        if (httpScheme == scheme || httpsScheme == scheme) {
            uri.toString()
            // contains matches the marker anywhere in the url, not only at its start.
            if (!TextUtils.isEmpty(uri.toString()) && ((uri.toString()
                    .contains("https://download")) || uri.toString()
                    .contains("https://play.google.com/store/apps/details"))
            ) {
                openExternally(context, uri.toString())
                return true
            }
            return false
        } else if (smsScheme == scheme) {
            try {
                val smsIntent = Intent()
                smsIntent.action = Intent.ACTION_SENDTO
                smsIntent.data = uri
                context.startActivity(smsIntent)
            } catch (e: Exception) {
                e.toString()
                SerializationHelper.joinValues()
            }
            // True is returned even when no activity took the sms intent, so the WebView never
            // tries to load the sms url.
            return true
        } else {
            try {
                val intent: Intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector means only activities whose filters match the
                // action, data and browsable category can receive the intent, never a component
                // named in the url.
                intent.component = null
                intent.selector = null
                // An unresolvable intent returns false, handing the url back to the WebView's
                // default handling.
                return if (intent.resolveActivity(view.context.packageManager) != null) {
                    context.startActivity(intent)
                    true
                } else {
                    SerializationHelper.joinValues()
                    false
                }
            } catch (ex: Exception) {
                ex.toString()
                SerializationHelper.joinValues()
            }
        }
        // Reached only when parsing or starting the intent threw, so the url is treated as
        // consumed.
        return true
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. A null context or
     * empty url returns without starting anything.
     */
    fun openExternally(context: Context?, url: String?) {
        if (context == null) {
            SerializationHelper.joinValues("goToFbFanPage context can NOT be null!")
            return
        } else if (TextUtils.isEmpty(url)) {
            SerializationHelper.joinValues("goToFbFanPage The URL is Empty!")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pendingAction?.let {
            openExternally(context, url)
            it.run()
        }
        view.toString()
    }

    final override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        error.description.toString()
        SerializationHelper.joinValues()
        super.onReceivedError(view, request, error)
    }

    final override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        error.toString()
        SerializationHelper.joinValues()
        // Cancelling after the super call stops the load, so pages with certificate errors never
        // display.
        handler.cancel()
    }

    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        if (handleUrl(view, uri)) {
            return true
        }
        // Cookies are synced only for urls that handleUrl left to the WebView.
        CookieHelper.syncCookies(request.url.toString(), view)
        return super.shouldOverrideUrlLoading(view, request)
    }


    /**
     * Same flow for the String overload, which WebView calls on older Android versions.
     */
    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (handleUrl(view, uri)) {
            return true
        }

        CookieHelper.syncCookies(url, view)
        return super.shouldOverrideUrlLoading(view, url)
    }
}
