/*
 * On click, adds the pending reward to the user's coins, then opens the configured web page when
 * the stored app config enables the web; otherwise it only refreshes the coin text.
 */
package app.reward.listeners

import android.content.Intent
import android.view.View
import app.util.ServerConfigStore
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.reward.CoinActivity
import com.zalsabex.vpn.web.H5ContentActivity

class OpenWebClickListener(private val pendingReward: Long, private val activity: CoinActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The coins are added before the branch, so they are credited whether or not the web page
        // opens.
        ServerConfigStore.addUserCoins(pendingReward)

        val appConfigInfo = DBHelper.db.appConfigDao.getAppConfigInfo()
        if (appConfigInfo != null && appConfigInfo.isWebEnabled) {
            // The page opens in H5ContentActivity through CoinActivity's resultLauncher, with the
            // web link from the app config.
            activity.resultLauncher.let { launcher ->
                val intent = Intent(activity, H5ContentActivity::class.java)
                intent.putExtra("hrefUrl", DBHelper.db.appConfigDao.getAppConfigInfo()?.webViewLink)
                intent.putExtra("isReturn", false)
                // Zero because the reward was already credited above.
                intent.putExtra("returnReward", 0)
                launcher.launch(intent)
            }
        } else {
            // No web page is launched on this path, so the coin text is updated directly here.
            activity.refreshCoinText()
        }
    }
}
