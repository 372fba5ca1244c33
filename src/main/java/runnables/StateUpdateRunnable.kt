package runnables

import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService

/**
 * Posted by startVpn (kind 2) as a connection begins: the home screen shows the connecting state
 * (state 0) at once, which also starts the connect countdown.
 */
class StateUpdateRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.updateViews(ProxyService.STARTING)
    }
}
