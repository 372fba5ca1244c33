package main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalsabex.vpn.reward.CoinActivity

/**
 * Return from the unlock list: CoinActivity refreshes the balance and VIP date on success.
 */
class UnlockResultCallback(private val activity: CoinActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.handleUnlockResult(result)
    }
}
