package json

import java.io.File
import okhttp3.MediaType
import org.json.JSONObject

/**
 * The app's JSON helpers: the fields of the backend's answers (a missing field reads as -1, false or ""),
 * the content type of the bodies posted to it, and the paths of the config files.
 */
object JsonUtils {
    /** Content type of the JSON bodies posted to the backend. */
    @JvmField
    val JSON: MediaType = MediaType.get("application/json; charset=utf-8")

    /** dir and name joined with one separator. */
    @JvmStatic
    fun joinPath(dir: String, name: String): String = File(dir, name).path

    @JvmStatic
    fun getStatusCode(json: JSONObject): Int = json.optInt("status", -1)

    @JvmStatic
    fun getBoolean(json: JSONObject, key: String): Boolean = json.optBoolean(key, false)

    @JvmStatic
    fun getString(json: JSONObject, key: String): String = json.optString(key, "")
}
