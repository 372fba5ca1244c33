/*
 * Tests the server picker screen: the list of stored servers, the highlight on the saved server,
 * the tab filter, and what a tap returns for free and VIP servers. Before each test, three servers
 * are saved through ServerConfigStore (types "0", "0" and "1"), and "last_check_sp" is set to "2".
 * Row helpers idle the main looper first, then read the RecyclerView's laid-out children. Tapping
 * a row either finishes the activity with the chosen TrojanConfig or shows an unlock dialog.
 */
package com.zalsabex.vpn.server

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceStore
import app.util.ServerConfigStore
import backend.TestBackend
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.DBHelper
import io.github.trojan_gfw.igniter.TrojanConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ServerListActivityTest {
    /**
     * Builds a TrojanConfig from JSON that holds only these fields. "Host" plus the id is the text
     * the row shows in its countryName view.
     */
    private fun server(id: String, type: String, flag: String) = TrojanConfig.fromJSON(
        JSONObject().put("id", id).put("type", type).put("host_name", "Host$id").put("flag", flag)
    )

    @Before
    fun storeServers() {
        // In the checks below, a type "1" server shows free_iv, is the only one under the fast
        // tab, and needs unlock days.
        ServerConfigStore.saveServerConfigs(listOf(server("1", "0", "us"), server("2", "0", "jp"), server("3", "1", "sg")))
        // commit() writes synchronously, so the activity reads the saved id "2" when it is
        // created.
        PreferenceStore.getPreferences().edit().putString("last_check_sp", "2").commit()
    }

    private fun openList() = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()

    private fun rows(activity: Activity): List<View> {
        // Idling first lets any pending adapter layout and binding finish, so the children exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount covers only the rows that are laid out, which here is all three.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: Activity) = rows(activity).map { it.findViewById<TextView>(R.id.countryName).text.toString() }

    /**
     * createdFromResId names the drawable resource the background was inflated from, so the
     * highlight can be compared by resource id.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    private fun tap(activity: Activity, row: Int) = rows(activity)[row].findViewById<View>(R.id.parent_items).performClick()

    @Test
    fun listShowsAllServersWithTheSavedOneHighlightedAndTabsFilterThem() {
        val activity = openList()
        assertEquals(listOf("Host1", "Host2", "Host3"), names(activity))
        val rows = rows(activity)
        // Only the row whose id matches the saved "2" gets the yellow background.
        assertEquals(listOf(R.drawable.server_dark_bg, R.drawable.server_yellow_bg, R.drawable.server_dark_bg),
            rows.map { background(it.findViewById(R.id.parent_items)) })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.free_iv).visibility })

        val fast = activity.findViewById<View>(R.id.server_list_fast)
        val all = activity.findViewById<View>(R.id.server_list_all)
        // The fast tab keeps only the type "1" server and moves the yellow highlight from the all
        // tab to itself. Tapping all reverses both.
        fast.performClick()
        assertEquals(listOf("Host3"), names(activity))
        assertEquals(R.drawable.server_yellow_bg, background(fast))
        assertEquals(R.drawable.server_dark_bg, background(all))
        all.performClick()
        assertEquals(listOf("Host1", "Host2", "Host3"), names(activity))
        assertEquals(R.drawable.server_dark_bg, background(fast))
        assertEquals(R.drawable.server_yellow_bg, background(all))
    }

    @Test
    fun aFreeServerIsSavedAndReturned() {
        val activity = openList()
        // Row 0 is a type "0" server. It finishes at once with RESULT_OK and the "trojan_config"
        // extra, and it saves host_name_sp and last_check_sp.
        tap(activity, 0)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1", shadowOf(activity).resultIntent.getParcelableExtra<TrojanConfig>("trojan_config")!!.id)
        assertEquals("Host1", PreferenceStore.getPreferences().getString("host_name_sp", null))
        assertEquals("1", PreferenceStore.getPreferences().getString("last_check_sp", null))
    }

    @Test
    fun aVipServerAsksForUnlockUntilTheUserHasUnlockDays() {
        val dao = DBHelper.db.userDao
        // With zero unlock days, the VIP row must not be returned.
        dao.updateUserUnlockDay(0)
        val activity = openList()
        tap(activity, 2)
        // The unlock dialog shows and the activity stays open.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(activity.isFinishing)

        // After 3 unlock days are stored, the same tap finishes the activity and returns server
        // "3".
        dao.updateUserUnlockDay(3)
        tap(activity, 2)
        assertTrue(activity.isFinishing)
        assertEquals("3", shadowOf(activity).resultIntent.getParcelableExtra<TrojanConfig>("trojan_config")!!.id)
    }

    @Test
    fun homeChooseServerOpensTheList() {
        // TestBackend.openHome returns the home MainActivity. Its choose_server view must start
        // ServerListActivity for a result.
        val home = TestBackend.openHome()
        home.findViewById<View>(R.id.choose_server).performClick()
        assertEquals(ServerListActivity::class.java.name,
            shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }
}
