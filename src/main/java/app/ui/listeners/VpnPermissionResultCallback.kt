/*
 * Handles an activity result that carries a TrojanConfig under trojan_config. On RESULT_OK with a
 * config, it marks MainActivity as started, stops a running proxy, runs a TrojanConnectTask on the
 * UI thread, and then starts the proxy service or asks for VPN consent. Results that are not OK,
 * or that have no data or no config, are ignored.
 */
package app.ui.listeners

import android.app.Activity
import android.net.VpnService
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.ProxyHelper
import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService
import io.github.trojan_gfw.igniter.TrojanConfig
import com.zalsabex.vpn.app.tasks.TrojanConnectTask

class VpnPermissionResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val config = data.getParcelableExtra<TrojanConfig>("trojan_config")
            if (config != null) {
                // started is set before the restart, so runnables that check it, such as
                // DeferredActivityRunnable, treat the connection as in progress.
                activity.started = true
                // State 1 calls ProxyHelper.stopProxyService first, before the connect task is posted.
                if (activity.state == ProxyService.STARTED) {
                    ProxyHelper.stopProxyService(activity.applicationContext)
                }
                activity.also {
                    it.runOnUiThread(TrojanConnectTask(config, it, 2))
                    // VpnService.prepare returns null when permission is already granted, so
                    // ProxyHelper.startProxyService runs directly; otherwise the consent screen is launched.
                    val intent = VpnService.prepare(activity.applicationContext)
                    if (intent != null) {
                        // The consent intent goes to vpnPermissionLauncher, which must be
                        // registered, or the assertion throws.
                        activity.vpnPermissionLauncher!!.launch(intent)
                    } else {
                        ProxyHelper.startProxyService(activity.applicationContext)
                    }
                }
            }
        }
    }
}
