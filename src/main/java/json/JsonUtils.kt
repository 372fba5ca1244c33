package json

import org.json.JSONObject

/**
 * Reads the fields of the backend's JSON answers; a missing field reads as -1, false or "".
 */
object JsonUtils {
    @JvmStatic
    fun getStatusCode(json: JSONObject): Int = json.optInt("status", -1)

    @JvmStatic
    fun getBoolean(json: JSONObject, key: String): Boolean = json.optBoolean(key, false)

    @JvmStatic
    fun getString(json: JSONObject, key: String): String = json.optString(key, "")
}
