package config

import app.util.PreferenceStore
import app.util.WindowUtils
import io.github.trojan_gfw.igniter.TrojanConfig

/**
 * The config the proxy runs with, and where its files live.
 */
object RunningConfigHolder {
    @Volatile
    @JvmStatic
    var currentConfig: TrojanConfig = TrojanConfig()

    /**
     * The id of the server checked in the list (the one saved under "last_check_sp"); the running
     * config is saved and loaded under it.
     */
    @JvmStatic
    fun currentId(): String = PreferenceStore.getPreferences().getString("last_check_sp", "0")!!

    /** Directory of the CA certificate file. */
    @JvmStatic
    val certDir: String
        get() = WindowUtils.appContext.cacheDir.absolutePath

    /** Directory of the proxy's data files (country database, clash config, saved configs). */
    @JvmStatic
    val dataDir: String
        get() = WindowUtils.appContext.filesDir.absolutePath
}
