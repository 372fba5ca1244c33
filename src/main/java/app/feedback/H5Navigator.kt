package app.feedback

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.zalsabex.vpn.web.H5ContentActivity

class H5Navigator {
    var drawerLayout: DrawerLayout? = null
    var dialog: Dialog? = null

    /**
     * The title parameter is unused; the page receives url as "hrefUrl" and isReturn false.
     */
    fun openH5Page(url: String, title: String, activity: AppCompatActivity) {
        val intent = Intent(activity, H5ContentActivity::class.java)
        intent.putExtra("hrefUrl", url)
        intent.putExtra("isReturn", false)
        activity.startActivity(intent)
    }
}
