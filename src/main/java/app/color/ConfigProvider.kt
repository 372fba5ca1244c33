package app.color

/**
 * Hands out one configuration value; the colour helpers and SerializationHelper implement it.
 */
interface ConfigProvider {
    fun getConfig(): Any?
}
