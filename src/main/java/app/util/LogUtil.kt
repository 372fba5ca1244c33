/*
 * Sends the app's messages to android.util.Log under one shared tag, at debug, info or error
 * level.
 */
package app.util

import android.util.Log

/**
 * The app's log helper; every log call of the app goes through it.
 */
object LogUtil {
    private const val TAG = "ZalsabexVpn"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun error(msg: String = "error", detail: String? = null) {
        // error("a", "b") logs "a b"; a null detail logs msg alone.
        Log.e(TAG, if (detail == null) msg else "$msg $detail")
    }

    @JvmStatic
    @JvmOverloads
    fun log(msg: String, detail: String? = null) {
        Log.d(TAG, if (detail == null) msg else "$msg $detail")
    }
}

/**
 * Null entries print as "null", so log("a", null) gives "a null".
 */
fun log(vararg msgs: String?) = LogUtil.log(msgs.joinToString(" "))

fun String.ln(msg: String? = null) = LogUtil.log(this, msg)
