/*
 * Routes a click by mode: mode 0 treats the host as MainActivity, logs GoToCoinReward and opens
 * CoinActivity, and any other mode treats the host as CoinActivity and shows a reward video.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.reward.CoinActivity
import analytics.Analytics

class CoinRewardNavListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (mode == 0) {
            val activity = host as MainActivity
            Analytics.logEvent("GoToCoinReward", null)
            activity.startActivity(Intent(activity, CoinActivity::class.java))
        } else {
            (host as CoinActivity).showRewardVideo()
        }
    }
}
