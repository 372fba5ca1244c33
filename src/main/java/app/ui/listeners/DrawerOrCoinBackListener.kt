/*
 * Mode 0 opens MainActivity's navigation drawer from the start edge, and any other mode runs
 * CoinActivity's back handling.
 */
package app.ui.listeners

import android.view.View
import androidx.core.view.GravityCompat
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.reward.CoinActivity

class DrawerOrCoinBackListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            val drawerNavigator = (host as MainActivity).mDrawerView
            // A null drawerLayout is skipped. Any exception from opening is printed, not rethrown,
            // so a failed open makes the click do nothing.
            try {
                drawerNavigator.drawerLayout?.openDrawer(GravityCompat.START)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            (host as CoinActivity).onBackPressed()
        }
    }
}
