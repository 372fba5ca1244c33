package ui

import android.view.MenuItem
import android.view.View
import app.feedback.H5Navigator
import app.feedback.RatingResultHandler
import app.feedback.RatingSubmitLambda
import com.google.android.material.navigation.NavigationView
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import network.RetrofitManager
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The drawer's items: about, contact and policy open their pages from the stored app config;
 * terms shows the terms dialog, whose description opens the terms page; feedback is posted to the
 * backend and thanked with a toast.
 */
class NavigationItemListener(private val navigator: H5Navigator, private val activity: MainActivity) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val config = DBHelper.db.appConfigDao.appConfigInfo ?: AppConfigInfo()
        val title = item.title.toString()
        when (item.itemId) {
            R.id.nav_about -> navigator.openH5Page(config.aboutUsUrl, title, activity)
            R.id.nav_contact -> navigator.openH5Page(config.contactUsUrl, title, activity)
            R.id.nav_policy -> navigator.openH5Page(config.policyUrl, title, activity)
            R.id.nav_terms -> {
                val dialog = navigator.dialog!!
                dialog.findViewById<View>(R.id.des_tv).setOnClickListener {
                    navigator.openH5Page(config.termsUrl, title, activity)
                }
                dialog.show()
            }
            R.id.nav_feedback -> RetrofitManager.request(
                { RatingSubmitLambda(HashMap()).invoke() as Response<ResponseBody> },
                RatingResultHandler(activity)
            )
        }
        return true
    }
}
