/*
 * Refreshes CoinActivity's coin text only when the launched activity returns RESULT_OK.
 */
package app.reward.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalsabex.vpn.reward.CoinActivity

class ActivityResultHandler(private val activity: CoinActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK leaves the task closed.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.refreshCoinText()
        }
    }
}
