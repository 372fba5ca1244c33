/*
 * On click, hands the UnlockActivity to ServerConfigStore.finishWithUnlockResult, which does all
 * the work.
 */
package app.reward.listeners

import android.view.View
import app.util.ServerConfigStore
import com.zalsabex.vpn.reward.UnlockActivity

class UnlockClickListener(private val activity: UnlockActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServerConfigStore.finishWithUnlockResult(activity)
    }
}
