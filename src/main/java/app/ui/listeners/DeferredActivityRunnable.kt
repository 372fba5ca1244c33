/*
 * Runnable that calls updateViews with the STARTING state, but only if MainActivity's started flag
 * is set when it runs.
 */
package app.ui.listeners

import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService

class DeferredActivityRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        if (activity.started) {
            activity.updateViews(ProxyService.STARTING)
        }
    }
}
