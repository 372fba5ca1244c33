/*
 * On click, finishes the activity with RESULT_OK and an Intent carrying reward under the extra key
 * returnReward. The launching activity reads that value from its activity result.
 */
package web

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalsabex.vpn.web.H5ContentActivity

class RewardClickListener(
    val activity: H5ContentActivity,
    val reward: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val result = Intent()
        result.putExtra("returnReward", reward)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
