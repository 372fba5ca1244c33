/*
 * Runs as a result callback with a Retrofit response. Parsing and saving happen on the calling
 * thread, then the dialog and the home screen are updated on the UI thread.
 */
package home

import app.util.LogUtil
import app.util.ServerConfigStore
import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.TrojanConfig
import json.JsonUtils.getStatusCode
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Takes the backend's server list ({"status": 0, "data": [server, ...]}), stores it, closes the
 * loading dialog and shows the list's first server. A failed or unreadable answer stores nothing.
 */
class ServerDataHandler(private val activity: MainActivity) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val configs = ArrayList<TrojanConfig>()
        // The result must be a Response; anything else fails this cast before the dialog is
        // touched.
        val response = result as Response<ResponseBody>
        try {
            val content = response.body()?.string()
            if (response.isSuccessful && !content.isNullOrEmpty()) {
                val json = JSONObject(content)
                val servers = json.optJSONArray("data")
                // A missing status reads as -1, so only an explicit 0 together with a data array
                // is saved.
                if (getStatusCode(json) == 0 && servers != null) {
                    for (i in 0 until servers.length()) {
                        configs.add(TrojanConfig.fromJSON(servers.getJSONObject(i)))
                    }
                    ServerConfigStore.saveServerConfigs(configs)
                }
            }
        } catch (e: JSONException) {
            // Servers parsed before the bad entry stay in configs and still reach applyServerList,
            // though they are not saved.
            LogUtil.error("parse server list failed", e.message)
        }
        activity.runOnUiThread {
            ServerConfigStore.loadingDialog?.dismiss()
            activity.applyServerList(configs)
        }
    }
}
