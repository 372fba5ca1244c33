package app.color

/**
 * Hands out one configuration value; the colour helpers and SerializationHelper implement it.
 */
interface ConfigProvider {
    fun getConfig(): Any?
}

/** The store that the registered configuration values live in. */
class ConfigStore

/** Where the configuration store is registered. */
object ConfigRegistry {
    val store: ConfigStore = ConfigStore()
}

/** A configuration flag. */
class ConfigFlag

/** The flag that SerializationHelper's value is read under. */
object ConfigFlags {
    @JvmField
    val flag: ConfigFlag = ConfigFlag()
}
