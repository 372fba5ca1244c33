/*
 * Opens the detail screen with a saved server and checks the country and map shown, the link to
 * the coin screen, and that only the toolbar close button finishes the screen.
 */
package com.zalsabex.vpn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.PreferenceStore
import com.zalsabex.vpn.reward.CoinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    @Test
    fun showsTheSavedServerOpensCoinsAndClosesOnlyWithItsCloseButton() {
        // commit rather than apply, so the values are written before the activity reads them
        // during setup.
        PreferenceStore.getPreferences().edit().putString("flag_sp", "jp").putString("host_name_sp", "Japan").commit()
        val activity = Robolectric.buildActivity(DetailActivity::class.java).setup().get()
        assertEquals("Japan", activity.findViewById<TextView>(R.id.detail_country).text.toString())
        // The map image is the drawable resource named by the saved flag code.
        assertEquals(R.drawable.jp, shadowOf(activity.findViewById<ImageView>(R.id.detail_map).drawable).createdFromResId)

        activity.findViewById<View>(R.id.detail_go_coin_ll).performClick()
        assertEquals(CoinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Back is consumed here: the screen stays open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.toolbar_close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
