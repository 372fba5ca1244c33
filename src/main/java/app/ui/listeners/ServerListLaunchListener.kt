/*
 * Mode 0 opens ServerListActivity from MainActivity through its serverListLauncher. It passes as
 * extras whether the bound VPN service is running, plus its proxy host and port. Any other mode
 * asks CoinActivity for a reward interstitial.
 */
package app.ui.listeners

import android.content.Intent
import android.os.RemoteException
import android.view.View
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.reward.CoinActivity
import com.zalsabex.vpn.server.ServerListActivity
import io.github.trojan_gfw.igniter.ProxyService
import ipc.VpnServiceStub
import analytics.Analytics

class ServerListLaunchListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (mode == 0) {
            val activity = host as MainActivity
            Analytics.logEvent("GoToServerList", null)
            // These are the values sent when no service is bound or a remote call fails: proxy_on
            // false, proxy_host null, proxy_port 0.
            var serviceActive = false
            var proxyHost: String? = null
            var proxyPort: Long = 0
            val service: VpnServiceStub?
            synchronized(activity.lock) {
                service = activity.service
            }
            if (service != null) {
                // If a RemoteException is thrown partway through, the fields already read keep
                // their values. For example, if proxyPort throws, proxy_on and proxy_host are real
                // but proxy_port stays 0.
                try {
                    serviceActive = service.state == ProxyService.STARTED
                    proxyHost = service.proxyHost
                    proxyPort = service.proxyPort
                } catch (exception: RemoteException) {
                    exception.printStackTrace()
                }
            }
            // serverListLauncher must already be registered, or the assertion throws.
            activity.serverListLauncher!!.launch(
                Intent(activity, ServerListActivity::class.java).apply {
                    putExtra("proxy_on", serviceActive)
                    putExtra("proxy_host", proxyHost)
                    putExtra("proxy_port", proxyPort)
                }
            )
        } else {
            (host as CoinActivity).showRewardInterstitial()
        }
    }

}
