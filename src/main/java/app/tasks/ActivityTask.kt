package app.tasks

import com.appsflyer.internal.AFa1dSDK
import com.zalsabex.vpn.MainActivity

/**
 * Runnable whose work is chosen by [kind]; [target] is the object it acts on.
 */
class ActivityTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1 is treated as a MainActivity target.
        when (kind) {
            0 -> {
                val callback = (target as TaskHolder<Any?>).callback
                callback.execute()
            }
            1 -> AFa1dSDK.e(target as AFa1dSDK)
            else -> {
                val activity = target as MainActivity
                // Unlike RoomTask, this redraws with the current state without changing it.
                activity.updateViews(activity.state)
                val timer = activity.connectTimer
                timer?.cancel()
            }
        }
    }

}
