package listeners

import android.view.View
import com.zalsabex.vpn.reward.CoinActivity

/**
 * Click on the image task's button: asks CoinActivity to show its rewarded ad.
 */
class RewardInterClickListener(private val activity: CoinActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showRewardInterstitial()
    }
}
