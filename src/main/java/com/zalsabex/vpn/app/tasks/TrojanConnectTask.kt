package com.zalsabex.vpn.app.tasks

import com.zalsabex.vpn.MainActivity
import config.RunningConfigHolder
import io.github.trojan_gfw.igniter.TrojanConfig
import storage.ConfigStore

/**
 * Takes the server chosen in the server list (kind 2, the one the home screen posts): shows it,
 * makes it the running config and saves it under the current id as the config the proxy service
 * starts with.
 */
class TrojanConnectTask(
    private val config: TrojanConfig,
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.serverCountry.text = config.hostName
        binding.serverCityTv.text = config.remoteServerRemark
        binding.flagIcon.setImageResource(
            activity.resources.getIdentifier(config.flag, "drawable", activity.packageName)
        )
        RunningConfigHolder.currentConfig = config
        ConfigStore.saveConfig(config, RunningConfigHolder.currentId())
        ConfigStore.markActive(RunningConfigHolder.currentId())
    }
}
