/*
 * Checks that a banner load with an empty request Bundle reports exactly one error, naming BANNER,
 * through the callback's onError.
 */
package app.ads2

import adsapi.LoadRequest
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdLoaderTest {
    @Test
    fun bannerQueryReportsThroughTheCallback() {
        val messages = ArrayList<String>()
        BannerAdLoader.loadBannerAd(RuntimeEnvironment.getApplication(), LoadRequest(Bundle()), object : AdLoadCallback() {
            override fun onError(errorMessage: String) {
                messages.add(errorMessage)
            }
        })
        // Idling the main looper runs the work queued there, so the count also includes a report
        // delivered after loadBannerAd returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, messages.size)
        assertTrue(messages[0].contains("BANNER"))
    }
}
