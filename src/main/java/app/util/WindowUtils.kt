package app.util

import android.content.Context
import com.zalsabex.vpn.MyApplication

/**
 * The app-wide context holder, backed by [MyApplication.instance].
 */
object WindowUtils {
    @JvmStatic
    val appContext: Context
        get() = MyApplication.instance
}
