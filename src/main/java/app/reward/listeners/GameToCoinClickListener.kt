/*
 * Debounced click that logs GameGoToCoin, starts CoinActivity and finishes the current
 * GameActivity, so Back does not return to the game screen.
 */
package app.reward.listeners

import analytics.Analytics
import android.content.Intent
import android.view.View
import app.util.DebouncedClickListener
import com.zalsabex.vpn.reward.CoinActivity
import com.zalsabex.vpn.reward.GameActivity

class GameToCoinClickListener(private val activity: GameActivity) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        Analytics.logEvent("GameGoToCoin", null)
        val intent = Intent(activity, CoinActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
