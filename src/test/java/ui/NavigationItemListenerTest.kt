/*
 * Tests the home screen's side drawer. The about, contact and policy items open H5ContentActivity
 * with URLs from the stored AppConfigInfo, and the terms item shows a dialog that links the terms
 * page. Before each test, one server and a config row holding the four page URLs are stored, and
 * then home is opened. select runs a menu item's action as a tap would, and openedPage takes the
 * next started activity and checks that it is the web screen.
 */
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationItemListenerTest {
    /**
     * These URLs are never fetched; they are only compared as intent extras.
     */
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
        // nextStartedActivity takes the intent off the queue, so each call returns the next page
        // that was opened.
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(H5ContentActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("hrefUrl")!!
    }

    @Test
    fun shareIconOpensTheDrawerWhoseItemsOpenTheStoredPages() {
        val drawer = home.findViewById<DrawerLayout>(R.id.activity_main)
        home.findViewById<View>(R.id.share_us_tv).performClick()
        // Robolectric does not draw: step the drawer's slide as each drawn frame would.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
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
        // The description text opens the stored terms page.
        dialog.findViewById<View>(R.id.des_tv).performClick()
        assertEquals(base + "terms", openedPage())
        // The close icon dismisses the dialog.
        dialog.findViewById<View>(R.id.iv_close_sub).performClick()
        assertFalse(dialog.isShowing)
    }
}
