/*
 * Tests the lucky-draw game screen under Robolectric: daily chances, spins, prize claims and the
 * reset on a new day. Each test writes "last_game_time" to PreferenceStore as seconds since the
 * epoch, then opens GameActivity. It taps the GO cell and advances the paused main looper until
 * the spin ends and the winner dialog appears. Coins and chances are read both from the screen's
 * text and from DBHelper's userDao, so the two can be checked against each other. The @Before step
 * makes sure a config row exists before the activity starts.
 */
package com.zalsabex.vpn.reward

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.PreferenceStore
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /**
     * The custom getter reads DBHelper.db.userDao on every use instead of keeping it from
     * construction, so each assertion sees the current database.
     */
    private val dao get() = DBHelper.db.userDao

    /**
     * Robolectric's main looper is paused, so posted work runs only when idled. idleFor moves the
     * clock forward by time and runs whatever falls due. The default of ZERO runs only the tasks
     * that are due now.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * setup() drives create, start and resume. The extra idle() then runs posted work, such as
     * filling in the chance text, before any test reads the screen.
     */
    private fun openGame(): GameActivity =
        Robolectric.buildActivity(GameActivity::class.java).setup().get().also { idle() }

    /**
     * The returned text has other words around the count, which is why callers check it with
     * contains.
     */
    private fun chances(game: GameActivity) = game.binding.chanceText.text.toString()

    /** Taps GO and waits for the spin to stop. */
    private fun spin(game: GameActivity) {
        // Adapter position 4 is the cell the tests treat as GO. The !! fails the test with an
        // exception if that holder has not been laid out.
        game.binding.luckyDrawView.findViewHolderForAdapterPosition(4)!!
            .itemView.findViewById<View>(R.id.iv_bg)!!.performClick()
        // Three seconds of looper time is the wait this test allows for the spin animation to stop
        // and the winner dialog to show.
        idle(Duration.ofSeconds(3))
    }

    /**
     * Because of the null check, a row that is already stored is kept and no second row is
     * inserted.
     */
    @Before
    fun storedConfig() {
        // As the splash leaves it: a config row with the web page off, so prizes are claimed by ad.
        if (DBHelper.db.appConfigDao.appConfigInfo == null) {
            DBHelper.db.appConfigDao.insertAppConfig(AppConfigInfo())
        }
    }

    @Test
    fun threeSpinsADayWithPrizesClaimedByAd() {
        // Subtracting 86_400 seconds dates the last play one day back, so the screen treats this
        // as a new day and grants 3 chances.
        PreferenceStore.putPrefLong("last_game_time", System.currentTimeMillis() / 1000 - 86_400)
        val game = openGame()
        assertTrue(chances(game).contains("3 chance(s)"))
        // Baseline coin count, read before any prize is claimed.
        val start = dao.userInfo.coinNum

        spin(game)
        assertTrue(chances(game).contains("2 chance(s)"))
        // After a spin, the newest dialog is the winner dialog, which shows the prize amount.
        val winner = ShadowDialog.getLatestDialog()
        val prize = winner.findViewById<TextView>(R.id.dialog_done_coin_num_tv)!!.text.toString().toLong()
        assertTrue(prize > 0)
        winner.findViewById<View>(R.id.dialog_done_get_it)!!.performClick()
        // The database already holds the new total right after the click, before any dialog is
        // dismissed.
        assertEquals(start + prize, dao.userInfo.coinNum)
        // Claiming leaves another dialog on top. Dismissing it and idling lets the screen redraw
        // the coin text from the stored total.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals("${start + prize}", game.binding.coinNumText.text.toString())

        spin(game)
        spin(game)
        assertTrue(chances(game).contains("0 chance(s)"))
        // A fourth spin with 0 chances only shows the toast, and leftGameTime stays 0 in the
        // database.
        spin(game)
        assertEquals("Try it again tomorrow!", ShadowToast.getTextOfLatestToast())
        assertEquals(0, dao.userInfo.leftGameTime)

        // The same day keeps 0; the next day restores 3.
        assertTrue(chances(openGame()).contains("0 chance(s)"))
        // Dating the last play a day back again makes the next open restore 3 chances.
        PreferenceStore.putPrefLong("last_game_time", System.currentTimeMillis() / 1000 - 86_400)
        assertTrue(chances(openGame()).contains("3 chance(s)"))
    }

    @Test
    fun aTapDuringASpinCostsNothingAndOnlyTheGoCellSpins() {
        PreferenceStore.putPrefLong("last_game_time", System.currentTimeMillis() / 1000 - 86_400)
        val game = openGame()
        val cells = game.binding.luckyDrawView
        val go = cells.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.iv_bg)!!
        // The second tap comes while the first spin is still running. The check below expects only
        // one chance to be spent (3 to 2).
        go.performClick()
        go.performClick()
        idle(Duration.ofSeconds(3))
        assertTrue(chances(game).contains("2 chance(s)"))
        // Close the winner dialog so the GO cell can be tested again without it in the way.
        ShadowDialog.getLatestDialog().dismiss()

        // A full refresh may rebind the GO cell's holder to an ordinary prize, which then does nothing.
        val holder = cells.findViewHolderForAdapterPosition(4) as LuckyDrawAdapter.LuckyDrawViewHolder
        // Binding position 0's data into the GO cell's holder turns it into an ordinary prize
        // cell. The test reads a left padding of 0 as the sign of that.
        cells.adapter!!.bindViewHolder(holder, 0)
        assertEquals(0, holder.ivBg.paddingLeft)
        holder.ivBg.performClick()
        idle(Duration.ofSeconds(3))
        // The count is still 2, which shows that the rebound cell's click started no spin.
        assertTrue(chances(game).contains("2 chance(s)"))
    }

    @Test
    fun clockSetBackDoesNotRestoreChances() {
        // Start with no chances left in the database.
        dao.updateUserLeftGameTime(0)
        // A last play time one day in the future stands for a clock set back. The screen must not
        // count this as a new day, so the count stays 0.
        PreferenceStore.putPrefLong("last_game_time", System.currentTimeMillis() / 1000 + 86_400)
        assertTrue(chances(openGame()).contains("0 chance(s)"))
    }
}
