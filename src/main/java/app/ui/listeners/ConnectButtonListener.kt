/*
 * Handles the connect button click. In mode 0 it checks the running config and then acts on the
 * proxy state: it starts the VPN, with an unlock check for type "1" configs, or it shows the
 * disconnect dialog. Any other mode asks CoinActivity for a reward interstitial.
 */
package app.ui.listeners

import android.view.View
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.reward.CoinActivity
import app.ads.InterstitialAdManager
import app.util.HtmlUtils
import app.util.SerializationHelper
import app.util.ServerConfigStore
import config.RunningConfigHolder
import io.github.trojan_gfw.igniter.ProxyService
import analytics.Analytics

class ConnectButtonListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (mode == 0) {
            val activity = host as MainActivity
            // The started flag is cleared before any check, so a click rejected by the config
            // check still leaves it false.
            activity.started = false
            if (!RunningConfigHolder.currentConfig.isValidRunningConfig()) {
                HtmlUtils.showToastById(activity, R.string.invalid_configuration)
                return
            }
            SerializationHelper.joinItems("  proxyState:" + activity.state)
            val proxyState = activity.state
            // A state of -1 is handled like STOPPED, so a click with no reported state still
            // connects.
            if (proxyState == -1 || proxyState == ProxyService.STOPPED) {
                Analytics.logEvent("ClickConnect", null)
                // Type "1" configs need a stored user with unlockDay above 0. A missing user, or
                // an unlockDay of 0 or less, shows the unlock prompt instead.
                if ("1" == RunningConfigHolder.currentConfig.type) {
                    val userInfo = DBHelper.db.userDao.userInfo
                    if (userInfo != null) {
                        if (userInfo.unlockDay > 0) {
                            activity.started = false
                            activity.startVpn()
                        } else {
                            ServerConfigStore.showUnlockPrompt(activity)
                        }
                    } else {
                        ServerConfigStore.showUnlockPrompt(activity)
                    }
                } else {
                    Analytics.logEvent("Connect", null)
                    InterstitialAdManager.loadAd()
                    activity.started = false
                    activity.startVpn()
                }
            } else if (proxyState == ProxyService.STARTED && !activity.disconnectDialog.isShowing) {
                activity.disconnectDialog.show()
            }
        } else {
            (host as CoinActivity).showRewardInterstitial()
        }
    }

}
