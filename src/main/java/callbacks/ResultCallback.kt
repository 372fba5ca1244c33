package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.ServerConfigStore
import com.zalsabex.vpn.reward.GameActivity

/**
 * Return from the web page opened to claim a prize: the page hands the prize back as
 * "returnReward", which is credited before the balance is shown again.
 */
class ResultCallback(private val activity: GameActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            ServerConfigStore.addUserCoins(data.getIntExtra("returnReward", 0).toLong())
            activity.updateCoinText()
        }
    }
}
