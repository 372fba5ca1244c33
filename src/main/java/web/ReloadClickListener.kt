/*
 * Reloads the h5Webview held in the activity's binding on any click, whichever view was tapped.
 */
package web

import android.view.View
import com.zalsabex.vpn.web.H5ContentActivity

class ReloadClickListener(val activity: H5ContentActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.binding.h5Webview.reload()
    }
}
