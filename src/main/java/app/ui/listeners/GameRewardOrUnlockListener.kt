/*
 * Mode 0 logs GoToGameReward and starts GameActivity from MainActivity. Any other mode logs
 * CoinExchange and launches UnlockActivity through CoinActivity's unlockLauncher, so the result
 * goes back to that launcher's callback.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.reward.CoinActivity
import com.zalsabex.vpn.reward.GameActivity
import com.zalsabex.vpn.reward.UnlockActivity
import analytics.Analytics

class GameRewardOrUnlockListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            val activity = host as MainActivity
            Analytics.logEvent("GoToGameReward", null)
            activity.startActivity(Intent(activity, GameActivity::class.java))
        } else {
            val activity = host as CoinActivity
            Analytics.logEvent("CoinExchange", null)
            // unlockLauncher must be registered before the click, or the assertion throws.
            activity.unlockLauncher!!.launch(
                Intent(activity, UnlockActivity::class.java)
            )
        }
    }

}
