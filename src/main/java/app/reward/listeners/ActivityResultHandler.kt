package app.reward.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalsabex.vpn.reward.CoinActivity

class ActivityResultHandler(private val activity: CoinActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other result leaves the task closed.
        if (result.resultCode == -1) {
            activity.refreshCoinText()
        }
    }
}
