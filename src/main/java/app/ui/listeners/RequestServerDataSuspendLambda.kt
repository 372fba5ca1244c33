package app.ui.listeners

import network.RetrofitManager

/**
 * The result is untyped, so callers must cast it themselves.
 */
suspend fun requestServerData(): Any? = RetrofitManager.instance.dataSource.getServerData()
