/*
 * Mode 0 closes DetailActivity. Any other mode logs ClickServerListFast, shows
 * ServerListActivity's fastServer fragment and highlights the fast tab instead of the all-servers
 * button.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalsabex.vpn.DetailActivity
import com.zalsabex.vpn.R
import com.zalsabex.vpn.server.ServerListActivity
import analytics.Analytics

class ToolbarNavOrFastServerListener(private val host: FragmentActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (mode == 0) {
            (host as DetailActivity).finish()
        } else {
            val activity = host as ServerListActivity
            Analytics.logEvent("ClickServerListFast", null)
            activity.showFragment("fastServer")
            // Both backgrounds are set on every click, so the yellow highlight moves to the fast
            // layout and the all button goes back to the dark background.
            activity.binding.serverListFastLayout.background = activity.resources.getDrawable(R.drawable.server_yellow_bg)
            activity.binding.serverListAllButton.background = activity.resources.getDrawable(R.drawable.server_dark_bg)
        }
    }
}
