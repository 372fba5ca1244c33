package app.ui.listeners

import androidx.fragment.app.t_2
import com.zalsabex.vpn.MainActivity
import app.util.SerializationHelper
import app.util.WindowUtils

/**
 * Logs the current state, then calls t_2.r with the application context.
 */
class ProxyStateLogRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        SerializationHelper.joinItems("  proxyState:" + activity.state)
        t_2.r(WindowUtils.appContext)

    }
}
