package paths

import java.io.File

object JsonUtils {
    /**
     * dir and name joined with one separator.
     */
    @JvmStatic
    fun joinPath(dir: String, name: String): String = File(dir, name).path
}
