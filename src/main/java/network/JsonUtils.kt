package network

import okhttp3.MediaType

object JsonUtils {
    /** Content type of the JSON bodies posted to the backend. */
    @JvmField
    val JSON: MediaType = MediaType.get("application/json; charset=utf-8")
}
