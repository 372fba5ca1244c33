package web

import android.os.CountDownTimer
import com.zalsabex.vpn.web.H5ContentActivity

/**
 * The countdown of a page opened with isReturn: the time-up text shows the seconds left, and at
 * the end the page returns as its close button does, with the returnReward it was given.
 */
class ReturnCountdownTask(val activity: H5ContentActivity) : CountDownTimer(10_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.h5TimeUpText.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        val reward = activity.intent.getIntExtra("returnReward", H5ContentActivity.DEFAULT_VALUE)
        RewardClickListener(activity, reward).onClick(null)
    }
}
