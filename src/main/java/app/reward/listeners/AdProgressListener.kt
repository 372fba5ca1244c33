/*
 * Mirrors two tagged countdowns onto CoinActivity's rows. A rewardVideo tick drives the first row
 * and an interVideo tick drives the third: each tick hides the action button and shows the
 * remaining time. A finish restores the button and hides the timer. Other tags are ignored.
 */
package app.reward.listeners

import android.view.View
import app.util.CountdownManager
import app.util.DateFormats
import com.zalsabex.vpn.reward.CoinActivity

class AdProgressListener(private val activity: CoinActivity) : CountdownManager.CountdownListener {
    override fun onTick(millis: Long, tag: String) {
        if ("rewardVideo" == tag) {
            activity.binding.firstRow.actionButton.visibility = View.GONE
            // Visibility is set again on every tick, so a row stays in countdown mode for as long
            // as ticks keep arriving.
            activity.binding.firstRow.timeCountText.visibility = View.VISIBLE
            activity.binding.firstRow.timeCountText.text = DateFormats.formatDate(millis, "mm:ss")
        } else if ("interVideo" == tag) {
            activity.binding.thirdRow.actionButton.visibility = View.GONE
            activity.binding.thirdRow.timeCountText.visibility = View.VISIBLE
            activity.binding.thirdRow.timeCountText.text = DateFormats.formatDate(millis, "mm:ss")
        }
    }

    override fun onFinished(tag: String) {
        if ("rewardVideo" == tag) {
            activity.binding.firstRow.actionButton.visibility = View.VISIBLE
            activity.binding.firstRow.timeCountText.visibility = View.GONE
        } else if ("interVideo" == tag) {
            activity.binding.thirdRow.actionButton.visibility = View.VISIBLE
            activity.binding.thirdRow.timeCountText.visibility = View.GONE
        }
    }
}
