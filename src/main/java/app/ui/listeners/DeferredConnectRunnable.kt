/*
 * Runnable that passes targetState to MainActivity's updateViews only while the activity's started
 * flag is false.
 */
package app.ui.listeners

import com.zalsabex.vpn.MainActivity

class DeferredConnectRunnable(private val activity: MainActivity, private val targetState: Int) : Runnable {
    override fun run() {
        if (!activity.started) {
            activity.updateViews(targetState)
        }
    }
}
