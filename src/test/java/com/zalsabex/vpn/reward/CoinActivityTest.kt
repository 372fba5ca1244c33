/*
 * Tests the coin screen's reward tasks and their cooldowns, the unlock screen that spends coins on
 * VIP time, and VIP expiry. playTask taps a task, expects two new dialogs (the ad and then the
 * reward dialog), collects the reward and closes the ad. Cooldowns and VIP times are checked by
 * advancing the main looper's fake clock, which the app code sees through the instrumented
 * app.util package. The user row is kept from test to test, so tests read starting values or set
 * them first.
 */
package com.zalsabex.vpn.reward

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ads.RewardedAdManager
import app.util.DateFormats
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// The cooldowns read System.currentTimeMillis(): instrumenting app.util lets it follow the test clock.
@Config(instrumentedPackages = ["app.util"])
class CoinActivityTest {
    /**
     * A getter, so each read fetches the row afresh.
     */
    private val dao get() = DBHelper.db.userDao

    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Runs anything setup posted to the main thread before the screen is used.
     */
    private fun openCoinScreen(): CoinActivity =
        Robolectric.buildActivity(CoinActivity::class.java).setup().get().also { idle() }

    /** Taps a task, checks the reward dialog's amount, takes it with "Get it" and closes the ad. */
    private fun playTask(task: View, reward: String) {
        val before = ShadowDialog.getShownDialogs().size
        task.performClick()
        val shown = ShadowDialog.getShownDialogs()
        // The shown list keeps its order: index before is the first new dialog and the last entry
        // is the reward dialog.
        assertEquals(before + 2, shown.size)
        val dialog: Dialog = shown.last()
        assertEquals(reward, dialog.findViewById<TextView>(R.id.dialog_done_coin_num_tv)!!.text.toString())
        dialog.findViewById<View>(R.id.dialog_done_get_it)!!.performClick()
        // Closes the first of the two new dialogs, then runs what that posts.
        shown[before].dismiss()
        idle()
    }

    @Test
    fun tasksPayCoinsThenCoolDown() {
        val activity = openCoinScreen()
        val b = activity.binding
        // The starting coins depend on earlier tests, so every check here is relative to them.
        val start = dao.userInfo.coinNum
        assertEquals("$start", b.coinNumText.text.toString())

        playTask(b.firstRow.actionButton, "50")
        assertEquals("${start + 50}", b.coinNumText.text.toString())
        assertEquals(View.GONE, b.firstRow.actionButton.visibility)
        assertEquals(View.VISIBLE, b.firstRow.timeCountText.visibility)

        // The first row paid 50 and the third row pays 10, so the total has risen by 60.
        playTask(b.thirdRow.actionButton, "10")
        assertEquals("${start + 60}", b.coinNumText.text.toString())
        assertEquals(View.VISIBLE, b.thirdRow.timeCountText.visibility)

        // A tap during the cooldown shows no ad.
        val dialogs = ShadowDialog.getShownDialogs().size
        b.firstRow.rowLayout.performClick()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // After 61 s the third row's cooldown is over but the first row's is not; 60 s more ends
        // that too, so the first row cools down for more than 61 s and at most 121 s.
        idle(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, b.thirdRow.actionButton.visibility)
        assertEquals(View.VISIBLE, b.firstRow.timeCountText.visibility)
        idle(Duration.ofSeconds(60))
        assertEquals(View.VISIBLE, b.firstRow.actionButton.visibility)
        assertEquals(View.GONE, b.firstRow.timeCountText.visibility)

        // The second row opens the game screen for a result instead of showing an ad.
        b.secondRow.containerLayout.performClick()
        val game = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        b.toolbarBinding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecondDismissRestartsTheCooldownAndOneAfterDestroyIsIgnored() {
        val controller = Robolectric.buildActivity(CoinActivity::class.java).setup()
        val b = controller.get().binding
        idle()
        // The screen registers itself as the ad manager's reward callback; calling it directly
        // replays the ad's dismiss event.
        val callback = RewardedAdManager.rewardCallback!!
        callback.onRewardDismiss("")
        idle(Duration.ofMillis(30_500))
        callback.onRewardDismiss("")
        // The first two-minute cooldown would have ended here; the second one is still counting.
        idle(Duration.ofMillis(89_700))
        assertEquals(View.GONE, b.firstRow.actionButton.visibility)
        // Trace: the second dismiss came at 30.5 s, and 120.2 s had passed since the first when
        // the button was still hidden; 31 s later, 120.7 s after the second dismiss, it shows, so
        // each dismiss restarts the two-minute count.
        idle(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, b.firstRow.actionButton.visibility)

        controller.pause().stop().destroy()
        // After destroy, both callbacks must return without touching the destroyed screen; the
        // test passes if nothing throws.
        callback.onRewardDismiss("")
        callback.onRewardInterDismiss("")
    }

    @Test
    fun unlockWithEarnedCoinsShowsVipDate() {
        val coin = openCoinScreen()
        val b = coin.binding
        // Four 50-coin tasks, each followed by its two-minute cooldown, add 200 coins.
        repeat(4) {
            playTask(b.firstRow.actionButton, "50")
            idle(Duration.ofMinutes(2))
        }
        val before = dao.userInfo
        // This range makes row 0, which costs 200, affordable and row 2 not.
        assertTrue(before.coinNum in 200 until 1000)

        b.actionButton.performClick()
        val request = shadowOf(coin).nextStartedActivityForResult
        assertEquals(UnlockActivity::class.java.name, request.intent.component!!.className)
        // The started intent is not run automatically, so the unlock screen is built from it by
        // hand.
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java, request.intent).setup().get()
        idle()
        val rows = unlock.binding.recyclerView
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // With too few coins the user gets a toast and nothing is deducted.
        assertEquals(unlock.getString(R.string.string_unlock_coins_not_enough), ShadowToast.getTextOfLatestToast())
        assertEquals(before.coinNum, dao.userInfo.coinNum)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val after = dao.userInfo
        // Row 0 costs 200 coins and adds one unlock day.
        assertEquals(before.coinNum - 200, after.coinNum)
        assertEquals(before.unlockDay + 1, after.unlockDay)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        unlock.onBackPressed()
        assertTrue(unlock.isFinishing)
        val result = shadowOf(unlock)
        // Hands the unlock screen's result to the coin screen, which then refreshes the count and
        // the expiry.
        shadowOf(coin).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals("${after.coinNum}", b.coinNumText.text.toString())
        assertEquals(View.VISIBLE, b.expireDateText.visibility)
        // The expiry shown is now plus the remaining VIP time, in month-day, year form.
        val date = DateFormats.formatDate(System.currentTimeMillis() + after.leftVipTime, "MM-dd,yyyy")
        assertTrue(b.expireDateText.text.toString().contains(date))
    }

    @Test
    fun unlockAddsDaysAndSubtractsElapsedTime() {
        dao.updateUserCoin(700)
        dao.updateUserLeftTime(0)
        dao.updateUserLastUnlockTime(0)
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        idle()
        val rows = unlock.binding.recyclerView
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Trace: 700 coins minus row 1's price leaves 200, and row 1 gives three days of VIP time.
        assertEquals(200L, dao.userInfo.coinNum)
        assertEquals(3 * DAY, dao.userInfo.leftVipTime)

        idle(Duration.ofHours(1))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(0L, dao.userInfo.coinNum)
        // Row 0 spends the last 200 and adds a day, and the hour already spent is taken off, so 4
        // days minus an hour remain, within one second.
        assertEquals((4 * DAY - HOUR).toDouble(), dao.userInfo.leftVipTime.toDouble(), 1000.0)
    }

    @Test
    fun expiredVipIsClearedOnTheCoinScreen() {
        dao.updateUserUnlockDay(2)
        dao.updateUserLeftTime(1000)
        // The last unlock was 2 s ago on the elapsedRealtime clock with 1 s left, so VIP has run
        // out; opening the coin screen resets days and time to zero and hides the expiry.
        dao.updateUserLastUnlockTime(SystemClock.elapsedRealtime() - 2000)
        val b = openCoinScreen().binding
        assertEquals(View.GONE, b.expireDateText.visibility)
        assertEquals(0L, dao.userInfo.unlockDay)
        assertEquals(0L, dao.userInfo.leftVipTime)
    }

    /**
     * Milliseconds per hour and per day, used in the VIP-time checks.
     */
    private companion object {
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
    }
}
