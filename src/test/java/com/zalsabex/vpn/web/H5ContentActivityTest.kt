/*
 * Tests the in-app web page screen. It covers the loading bar, reload, closing with the reward,
 * the self-closing countdown in return mode, how links are routed, and saving a downloaded image.
 * Each test opens H5ContentActivity with the extras hrefUrl, isReturn and returnReward (30).
 * Robolectric's WebView loads nothing, so the tests call the WebViewClient and DownloadListener
 * from the WebView's shadow directly and check what the activity does in response.
 */
package com.zalsabex.vpn.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import app.util.ImageSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class H5ContentActivityTest {
    private val url = "https://example.test/notice"

    private fun open(isReturn: Boolean = false): H5ContentActivity {
        // An explicit component by package and class name. The returnReward of 30 is the value
        // expected back in the result intent.
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.zalsabex.vpn", H5ContentActivity::class.java.name)
            .putExtra("hrefUrl", url).putExtra("isReturn", isReturn).putExtra("returnReward", 30)
        return Robolectric.buildActivity(H5ContentActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageLoadsReloadsAndCloseReturnsTheReward() {
        val activity = open()
        val web = shadowOf(activity.binding.h5Webview)
        assertEquals(url, web.lastLoadedUrl)
        // The WebView never fires page events here, so the test calls onPageStarted and
        // onPageFinished itself.
        web.webViewClient.onPageStarted(activity.binding.h5Webview, url, null)
        assertEquals(View.VISIBLE, activity.binding.h5LoadingBar.visibility)
        web.webViewClient.onPageFinished(activity.binding.h5Webview, url)
        assertEquals(View.GONE, activity.binding.h5LoadingBar.visibility)
        // Outside return mode, the time-up text stays hidden after the page finishes.
        assertEquals(View.GONE, activity.binding.h5TimeUpText.visibility)

        activity.binding.h5Reload.performClick()
        assertEquals(1, web.reloadInvocations)
        // Close finishes the activity with RESULT_OK and passes returnReward back unchanged.
        activity.binding.h5Close.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(30, shadowOf(activity).resultIntent.getIntExtra("returnReward", 0))
    }

    @Test
    fun returnModeCountsDownAndReturnsByItself() {
        // Return mode hides the close button. The countdown starts only once the page has
        // finished.
        val activity = open(isReturn = true)
        assertEquals(View.GONE, activity.binding.h5Close.visibility)
        shadowOf(activity.binding.h5Webview).webViewClient.onPageFinished(activity.binding.h5Webview, url)
        assertEquals(View.VISIBLE, activity.binding.h5TimeUpText.visibility)
        assertFalse(activity.isFinishing)
        // Eleven seconds of looper time is what the test allows for the countdown to end and the
        // activity to finish itself.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        assertEquals(30, shadowOf(activity).resultIntent.getIntExtra("returnReward", 0))
    }

    @Suppress("DEPRECATION")
    @Test
    fun webLinksLoadInPlaceOthersGoOut() {
        val activity = open()
        val view = activity.binding.h5Webview
        val client = shadowOf(view).webViewClient
        val app = shadowOf(activity.application)
        // A false return lets the WebView load the link itself, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.test/next"))
        assertEquals(null, app.nextStartedActivity)

        // Play Store links and .apk links are handed out as ACTION_VIEW intents, and the method
        // returns true.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://play.google.com/store/apps/details?id=a.b"))
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        assertTrue(client.shouldOverrideUrlLoading(view, "https://download.example.test/a.apk"))
        assertEquals("https://download.example.test/a.apk", app.nextStartedActivity.dataString)

        // The sms: link's SENDTO intent is read from the activity's shadow, not the application's.
        assertTrue(client.shouldOverrideUrlLoading(view, "sms:5550100"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)

        val target = Intent(Intent.ACTION_VIEW).setPackage("a.b").addCategory(Intent.CATEGORY_BROWSABLE)
        target.data = android.net.Uri.parse("shop://item/1")
        shadowOf(activity.packageManager).addResolveInfoForIntent(target,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "a.b"; name = "a.b.Shop" } })
        assertTrue(client.shouldOverrideUrlLoading(view, "intent://item/1#Intent;scheme=shop;package=a.b;end"))
        assertEquals("shop://item/1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun pngDownloadIsSavedAsJpegOnlyWithStoragePermission() {
        val activity = open()
        val listener = shadowOf(activity.binding.h5Webview).downloadListener
        // A small PNG image as a base64 data: URI.
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="
        // The folder from ImageSaver is expected to be empty before the permission is granted and
        // to hold one file after.
        val dir = File(ImageSaver().getSaveDirectory())

        // Without the storage permission, the download asks for WRITE_EXTERNAL_STORAGE with
        // request code 100 and writes no file.
        listener.onDownloadStart(png, "", "", "image/png", 0)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0])
        assertTrue(dir.listFiles().isNullOrEmpty())

        // Once the permission is granted, the same download writes a single non-empty .jpg file
        // and shows a toast.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listener.onDownloadStart(png, "", "", "image/png", 0)
        val saved = dir.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg"))
        assertTrue(saved.length() > 0)
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast())
    }
}
