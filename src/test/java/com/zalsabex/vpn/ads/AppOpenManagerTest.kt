package com.zalsabex.vpn.ads

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.startup.InitializationProvider
import app.util.PreferenceStore
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalsabex.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app-open ad and the native-ad screen. Its own sandbox (the extra instrumented package): the
 * process lifecycle and the app-open manager's "showing" flag are process-wide, so they start fresh here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.startup"])
class AppOpenManagerTest {
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    @Test
    fun appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // As Android does at process start, the manifest's startup provider starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalsabex.vpn.androidx-startup")
        val screen = Robolectric.buildActivity(NativeActivity::class.java).setup()
        idle()
        // The first start loads an ad; none is shown yet.
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        screen.pause().stop()
        idle(Duration.ofSeconds(1))
        screen.restart().resume()
        idle()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertTrue(PreferenceStore.getPrefLong("last_date_for_ads") > 0)

        // Closing it loads the next one, which shows on the next return.
        closeButton(ad.window!!.decorView)!!.performClick()
        idle()
        assertFalse(ad.isShowing)
        screen.pause().stop()
        idle(Duration.ofSeconds(1))
        screen.restart().resume()
        idle()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun nativeActivityOpensAndBackClosesIt() {
        val activity = Robolectric.buildActivity(NativeActivity::class.java).setup().get()
        assertTrue(activity.findViewById<View>(R.id.native_layout) is NativeAdView)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    private fun closeButton(view: View): Button? = when (view) {
        is Button -> view.takeIf { it.text == "Close" }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { closeButton(view.getChildAt(it)) }
        else -> null
    }
}
