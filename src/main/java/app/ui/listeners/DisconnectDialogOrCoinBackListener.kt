/*
 * Click handler shared by two screens. Mode 0 dismisses MainActivity's disconnect dialog, and any
 * other mode runs CoinActivity's back handling. The host must match the mode, or the cast throws.
 */
package app.ui.listeners

import android.view.View
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.reward.CoinActivity

class DisconnectDialogOrCoinBackListener(private val host: BaseAppCompatActivity<*>, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            (host as MainActivity).disconnectDialog.dismiss()
        } else {
            (host as CoinActivity).onBackPressed()
        }
    }
}
