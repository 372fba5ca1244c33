/*
 * Routes a click by an integer type: type 0 logs a TaskGame event and starts GameActivity through
 * the CoinActivity's adLauncher, and any other type dismisses the H5Navigator's dialog.
 */
package app.reward.listeners

import analytics.Analytics
import android.content.Intent
import android.view.View
import app.feedback.H5Navigator
import com.zalsabex.vpn.reward.CoinActivity
import com.zalsabex.vpn.reward.GameActivity

class ActionClickListener(private val activityOrListener: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 needs a CoinActivity with an adLauncher; any other type needs an H5Navigator
        // with a dialog.
        when (clickType) {
            0 -> {
                // The unchecked cast throws ClassCastException at click time if the wrong object
                // was passed for this type.
                val activity = activityOrListener as CoinActivity
                Analytics.logEvent("TaskGame", null)
                activity.adLauncher.launch(Intent(activity, GameActivity::class.java))
            }
            else -> {
                val listener = activityOrListener as H5Navigator
                // The !! throws if the dialog is null, so it must be set before this click
                // happens.
                listener.dialog!!.dismiss()
            }
        }
    }
}
