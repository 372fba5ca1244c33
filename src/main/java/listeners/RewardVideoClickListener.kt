package listeners

import android.view.View
import com.zalsabex.vpn.reward.CoinActivity

/**
 * Click on the video task's button: asks CoinActivity to show its rewarded ad.
 */
class RewardVideoClickListener(private val activity: CoinActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showRewardVideo()
    }
}
