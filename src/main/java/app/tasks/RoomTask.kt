/*
 * Runs one of three actions picked by kind: 0 resets a Room invalidation tracker so its table
 * triggers are synced again, 1 hands the target to AFa1dSDK.f, and any other value stops the proxy
 * service for a MainActivity and refreshes its views.
 */
package app.tasks

import android.os.CountDownTimer
import androidx.fragment.app.ProxyHelper
import androidx.room.InvalidationTrackerState
import com.appsflyer.internal.AFa1dSDK
import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService
import java.util.Arrays

/**
 * Runnable whose work is chosen by [kind]; [target] is the object it acts on.
 */
class RoomTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val invalidationTracker = target as InvalidationTrackerState
                // Locks are taken in order, tracker first and then its table tracker, so both
                // flags change under both locks.
                synchronized(invalidationTracker) {
                    invalidationTracker.initialized = false
                    val tableState = invalidationTracker.observedTableTracker
                    synchronized(tableState) {
                        // With every trigger state cleared and needsSync set, the table tracker
                        // has to be synced again.
                        Arrays.fill(tableState.triggerStates, false)
                        tableState.needsSync = true
                    }
                }
            }
            1 -> AFa1dSDK.f(target as AFa1dSDK)
            else -> {
                val activity = target as MainActivity
                // The state is set before updateViews, which is passed activity.state and so sees
                // STOPPED.
                activity.state = ProxyService.STOPPED
                ProxyHelper.stopProxyService(activity.getApplicationContext())
                activity.updateViews(activity.state)
                val timer: CountDownTimer? = activity.connectTimer
                // connectTimer may be null, so it is cancelled only when present.
                timer?.cancel()
            }
        }
    }

}
