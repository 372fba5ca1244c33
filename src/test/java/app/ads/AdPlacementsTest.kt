package app.ads

import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import app.ui.binding.MainLayoutBinding
import app.util.ServerConfigStore
import com.google.android.ads.nativetemplates.TemplateView
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.R
import com.zalsabex.vpn.reward.GameActivity
import io.github.trojan_gfw.igniter.ProxyService
import io.github.trojan_gfw.igniter.TrojanConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Where the app shows its ads: native ads on home, game and the disconnect dialog; the interstitial on "Connected". */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Home with one stored server; the proxy service is left unbound (not needed for ads). */
    private fun openHome(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, ProxyService::class.java))
        ServerConfigStore.saveServerConfigs(listOf(TrojanConfig().apply {
            id = "a"; type = "0"; hostName = "Host a"; remoteServerRemark = "City a"
            remoteAddr = "127.0.0.1"; remotePort = 1001; password = "secret"
        }))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** The headline the template's ad view shows, as the app bound it. */
    private fun headline(template: TemplateView) = (template.nativeAdView.headlineView as TextView).text.toString()

    private val loadedHeadline get() = NativeAdManager.nativeAdCache["YOUR_NATIVE_AD_UNIT_ID"]!!.headline

    @Test
    fun homeAndDisconnectDialogShowNativeAds() {
        val home = openHome()
        assertEquals(loadedHeadline, headline((home.binding as MainLayoutBinding).homeSmallTemplate))
        assertEquals(loadedHeadline, headline(home.disconnectDialog.findViewById(R.id.home_medium_template)))
    }

    @Test
    fun gameShowsTheSmallNativeAd() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        idle()
        assertEquals(loadedHeadline, headline(game.binding.adTemplate))
    }

    @Test
    fun connectedShowsTheLoadedInterstitialOnce() {
        val home = openHome()
        val unitId = InterstitialAdManager.INTERSTITIAL_AD_UNIT_ID
        assertNotNull(InterstitialAdManager.adCache[unitId])
        val shown = ShadowDialog.getShownDialogs().size
        home.updateViews(1)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(InterstitialAdManager.adCache[unitId])

        // Shown ads leave the cache: the next "Connected" shows nothing and loads a new one.
        home.updateViews(1)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        idle()
        assertNotNull(InterstitialAdManager.adCache[unitId])
    }
}
