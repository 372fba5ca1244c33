package web

import android.view.View
import app.ui.binding.WebViewBinding
import com.zalsabex.vpn.web.H5ContentActivity

class ReloadClickListener(val activity: H5ContentActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val b = activity.binding as WebViewBinding
        // The cast throws if the binding is not a WebViewBinding.
        b.h5Webview.reload()
    }
}
