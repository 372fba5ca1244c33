package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.reward.CoinActivity
import dmax.dialog.SpotsDialog
import io.github.trojan_gfw.igniter.TrojanConfig
import org.json.JSONArray

/**
 * The server list kept in the preferences file (so the home screen fetches it only when it is empty),
 * the loading dialog shown while it is fetched, and the coin/unlock helpers the screens share.
 */
object ServerConfigStore {
    private const val KEY_SERVER_LIST = "server_list"

    @JvmStatic
    var loadingDialog: SpotsDialog? = null

    /**
     * The stored list in its stored order; empty when nothing was stored yet.
     */
    @JvmStatic
    fun loadServerConfigs(): ArrayList<TrojanConfig> {
        val configs = ArrayList<TrojanConfig>()
        val stored = PreferenceStore.getPreferences().getString(KEY_SERVER_LIST, null) ?: return configs
        val array = JSONArray(stored)
        for (i in 0 until array.length()) {
            configs.add(TrojanConfig.fromJSON(array.getJSONObject(i)))
        }
        return configs
    }

    /**
     * Replaces the stored list.
     */
    @JvmStatic
    fun saveServerConfigs(configs: List<TrojanConfig>) {
        val array = JSONArray()
        for (config in configs) {
            array.put(config.toJSON())
        }
        PreferenceStore.getPreferences().edit().putString(KEY_SERVER_LIST, array.toString()).apply()
    }

    /**
     * Adds n coins to the user's balance; without a user row nothing changes.
     */
    @JvmStatic
    fun addUserCoins(n: Long) {
        val userDao = DBHelper.db.userDao
        val userInfo = userDao.userInfo ?: return
        userDao.updateUserCoin(userInfo.coinNum + n)
    }

    /**
     * Tells the user that a VIP server needs unlock days and offers the coin screen, where they are
     * exchanged.
     */
    @JvmStatic
    fun showUnlockPrompt(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("VIP server")
            .setMessage("This server is locked. Unlock VIP days with your coins to use it.")
            .setPositiveButton("Unlock") { dialog, _ ->
                dialog.dismiss()
                context.startActivity(Intent(context, CoinActivity::class.java))
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Returns RESULT_OK with "KeyUnlockResult" = true (the coin screen refreshes on it) and closes.
     */
    @JvmStatic
    fun finishWithUnlockResult(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("KeyUnlockResult", true))
        activity.finish()
    }
}
