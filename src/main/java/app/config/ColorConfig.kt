package app.config

/**
 * The colour configuration: its current values, each with the configured and the default value.
 */
class ColorConfig {
    private val values = Values(null, null)

    fun current(): Values = values

    class Values(private val configured: Any?, private val default: Any?) {
        fun config(): Any? = configured ?: default

        fun defaultConfig(): Any? = default
    }

    companion object {
        @JvmField
        val instance: ColorConfig = ColorConfig()
    }
}
