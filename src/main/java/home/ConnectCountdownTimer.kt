package home

import android.os.CountDownTimer
import app.tasks.ActivityTask
import app.tasks.RoomTask
import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService

/**
 * Runs while the home screen shows "Connecting...". Each second it checks the state: once the
 * service has left state 0 the screen is redrawn with that state and the timer ends. When the time
 * runs out first, the connection is given up: state 3, the proxy stopped, the screen redrawn.
 */
class ConnectCountdownTimer(private val activity: MainActivity) :
    CountDownTimer(CONNECT_TIMEOUT_MS, TICK_MS) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.state != ProxyService.STARTING) {
            activity.runOnUiThread(ActivityTask(activity, 2))
        }
    }

    override fun onFinish() {
        activity.runOnUiThread(RoomTask(activity, 2))
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 15_000L
        const val TICK_MS = 1_000L
    }
}
