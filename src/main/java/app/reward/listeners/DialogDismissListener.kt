/*
 * Closes the given dialog on click, then logs a GameRewardDialogClose analytics event.
 */
package app.reward.listeners

import analytics.Analytics
import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        Analytics.logEvent("GameRewardDialogClose", null)
    }
}
