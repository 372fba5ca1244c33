/*
 * Switches the server list screen to the full list when tapped and logs the click. The all-servers
 * button gets the highlighted background, and the fast-server layout gets the dark one.
 */
package serverlist

import analytics.Analytics
import android.view.View
import com.zalsabex.vpn.R
import com.zalsabex.vpn.server.ServerListActivity

class AllServerClickListener(val activity: ServerListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("ClickServerListAll", null)
        this.activity.showFragment("allServer")
        this.activity.binding.serverListFastLayout.background =
            this.activity.resources.getDrawable(R.drawable.server_dark_bg)
        this.activity.binding.serverListAllButton.background =
            this.activity.resources.getDrawable(R.drawable.server_yellow_bg)
    }
}
