/*
 * In mode 0 the payload is MainActivity: a ProxyStateLogRunnable runs on the UI thread to log the
 * state and stop the proxy service, and then the disconnect dialog is dismissed. Otherwise the
 * payload is a Dialog to dismiss.
 */
package app.ui.listeners

import android.app.Dialog
import android.view.View
import com.zalsabex.vpn.MainActivity

class DisconnectDismissListener(private val payload: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            val activity = payload as MainActivity
            activity.runOnUiThread(ProxyStateLogRunnable(activity))
            activity.disconnectDialog.dismiss()
        } else {
            (payload as Dialog).dismiss()
        }
    }
}
