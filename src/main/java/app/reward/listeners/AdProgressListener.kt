package app.reward.listeners

import android.view.View
import app.util.CountdownManager
import app.util.DateFormats
import com.zalsabex.vpn.reward.CoinActivity

class AdProgressListener(private val activity: CoinActivity) : CountdownManager.CountdownListener {
    /**
     * Tags other than rewardVideo and interVideo are ignored.
     */
    override fun onTick2(millis: Long, tag: String) {
        if ("rewardVideo" == tag) {
            // While counting, the loading view is hidden and the countdown shown.
            activity.binding.rewardVideo.loadingView.visibility = View.GONE
            activity.binding.rewardVideo.countdownView.visibility = View.VISIBLE
            activity.binding.rewardVideo.countdownView.text = DateFormats.formatDate(millis, "mm:ss")
        } else if ("interVideo" == tag) {
            activity.binding.interVideo.loadingView.visibility = View.GONE
            activity.binding.interVideo.countdownView.visibility = View.VISIBLE
            activity.binding.interVideo.countdownView.text = DateFormats.formatDate(millis, "mm:ss")
        }
    }

    /**
     * On finish the views swap back: loading shown, countdown hidden.
     */
    override fun onFinished(tag: String) {
        if ("rewardVideo" == tag) {
            activity.binding.rewardVideo.loadingView.visibility = View.VISIBLE
            activity.binding.rewardVideo.countdownView.visibility = View.GONE
        } else if ("interVideo" == tag) {
            activity.binding.interVideo.loadingView.visibility = View.VISIBLE
            activity.binding.interVideo.countdownView.visibility = View.GONE
        }
    }
}
