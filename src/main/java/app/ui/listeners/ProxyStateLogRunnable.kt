package app.ui.listeners

import androidx.fragment.app.ProxyHelper
import com.zalsabex.vpn.MainActivity
import app.util.SerializationHelper
import app.util.WindowUtils

/**
 * Logs the current state, then calls ProxyHelper.stopProxyService with the application context.
 */
class ProxyStateLogRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        SerializationHelper.joinItems("  proxyState:" + activity.state)
        ProxyHelper.stopProxyService(WindowUtils.appContext)

    }
}
