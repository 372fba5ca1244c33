package app.tasks

import com.zalsabex.vpn.ads.AppOpenManager

/**
 * Runnable whose work is chosen by [kind]; [target] is the object it acts on.
 */
class AppOpenTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 needs an AppOpenManager target, or the cast throws.
        when (kind) {
            0 -> {
                val callback = (target as TaskHolder<Any?>).callback
                callback.execute()
            }
            else -> {
                (target as AppOpenManager).loadAd()
            }
        }
    }

}
