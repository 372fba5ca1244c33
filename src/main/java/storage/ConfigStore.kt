package storage

import app.util.LogUtil
import app.util.PreferenceStore
import config.RunningConfigHolder
import io.github.trojan_gfw.igniter.TrojanConfig
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils
import java.io.File

/**
 * Configs saved as JSON files by id in the data directory, so they outlive the process, and the id of
 * the one the proxy service runs.
 */
object ConfigStore {
    private const val KEY_ACTIVE_ID = "active_config_id"

    private fun configFile(id: String) = File(JsonUtils.joinPath(RunningConfigHolder.dataDir, "config_$id.json"))

    /**
     * The config saved under id; null when none was saved or the file cannot be read.
     */
    @JvmStatic
    fun loadConfig(id: String): TrojanConfig? {
        val file = configFile(id)
        if (!file.exists()) return null
        return try {
            TrojanConfig.fromJSON(JSONObject(file.readText()))
        } catch (e: JSONException) {
            LogUtil.error("read config failed", e.message)
            null
        }
    }

    @JvmStatic
    fun saveConfig(config: TrojanConfig, id: String) {
        configFile(id).writeText(config.toJSON().toString())
    }

    /**
     * The config saved under id becomes the one the proxy service starts with.
     */
    @JvmStatic
    fun markActive(id: String) {
        LogUtil.debug("active config: $id")
        PreferenceStore.getPreferences().edit().putString(KEY_ACTIVE_ID, id).apply()
    }

    /**
     * The config last marked active; null when none was.
     */
    @JvmStatic
    fun loadActiveConfig(): TrojanConfig? {
        val id = PreferenceStore.getPreferences().getString(KEY_ACTIVE_ID, null) ?: return null
        return loadConfig(id)
    }
}
