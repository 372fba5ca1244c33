/*
 * Handles a tap on a server row. It logs the chosen server, then selects it directly or, for type
 * "1" servers, first checks the stored user's unlock days. Each branch saves before returning,
 * because returnSelected finishes the activity.
 */
package serverlist

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.ads.InterstitialAdManager
import app.util.ServerConfigStore
import com.zalsabex.vpn.db.DBHelper

class ServerClickListener(
    val adapter: ServerAdapter,
    val position: Int,
    val holder: ServerAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val EVENT_NAME_CHOOSE_SERVER = "ChooseServer"
        val params = Bundle()
        // The params describe the tapped row, not the most recently bound one.
        val config = adapter.configs[position]
        if (config != null) {
            params.putString("hostName", config.hostName)
            params.putString("cityName", config.remoteServerRemark)
            params.putString("type", config.type)
        }

        Analytics.logEvent(EVENT_NAME_CHOOSE_SERVER, params)
        holder.serverSelectCheckBox.isClickable = true
        if ("1" == adapter.configs[position].type) {
            val userInfo = DBHelper.db.getUserDao().getUserInfo()
            // With no stored user info, the tap does nothing beyond logging and making the
            // checkbox clickable.
            if (userInfo != null) {
                if (userInfo.unlockDay > 0L) {
                    adapter.saveSelection(position)
                    adapter.returnSelected(position)
                } else {
                    ServerConfigStore.showUnlockPrompt(adapter.context)
                }
            }
        } else {
            // Servers of any type other than "1" trigger an ad load before the selection is saved
            // and returned.
            InterstitialAdManager.loadAd()
            adapter.saveSelection(position)
            adapter.returnSelected(position)
        }
    }
}
