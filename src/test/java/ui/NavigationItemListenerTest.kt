package ui

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.util.ServerConfigStore
import backend.TestBackend
import com.google.android.material.navigation.NavigationView
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.web.H5ContentActivity
import io.github.trojan_gfw.igniter.TrojanConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NavigationItemListenerTest {
    private val base = "http://127.0.0.1/pages/"
    private lateinit var home: MainActivity

    @Before
    fun openHome() {
        ServerConfigStore.saveServerConfigs(listOf(TrojanConfig.fromJSON(JSONObject().put("id", "1").put("flag", "us"))))
        DBHelper.db.appConfigDao.insertAppConfig(AppConfigInfo(aboutUsUrl = base + "about",
            contactUsUrl = base + "contact", termsUrl = base + "terms", policyUrl = base + "policy"))
        home = TestBackend.openHome()
    }

    private fun select(id: Int) =
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)

    private fun openedPage(): String {
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(H5ContentActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("hrefUrl")!!
    }

    @Test
    fun shareIconOpensTheDrawerWhoseItemsOpenTheStoredPages() {
        home.findViewById<View>(R.id.share_us_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.findViewById<DrawerLayout>(R.id.activity_main).isDrawerOpen(GravityCompat.START))
        select(R.id.nav_about)
        assertEquals(base + "about", openedPage())
        select(R.id.nav_contact)
        assertEquals(base + "contact", openedPage())
        select(R.id.nav_policy)
        assertEquals(base + "policy", openedPage())
    }

    @Test
    fun termsItemShowsTheTermsDialogThatLinksTheTermsPageAndCloses() {
        select(R.id.nav_terms)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.des_tv).performClick()
        assertEquals(base + "terms", openedPage())
        dialog.findViewById<View>(R.id.iv_close_sub).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun coinIconSpinsAndLuckyWheelPulses() {
        assertTrue(home.findViewById<View>(R.id.earn_coin_iv).animation is SpinAnimation)
        val wheel = home.findViewById<View>(R.id.main_lucky_wheel_rl)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        assertTrue(wheel.scaleX > 1.1f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        assertEquals(1f, wheel.scaleX, 0.01f)
    }
}
