package security

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.ml.ModelManager

object IntegrityChecker {
    @JvmField
    var inspected = false
    @JvmField
    var failed = false

    /**
     * Returns false when the reporter is disabled or when checking or reporting throws; otherwise
     * true unless the engine's label is "none".
     */
    fun checkIntegrity(packageName: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        val disabled: Boolean
        try {
            disabled = CrashShieldHandler.isObjectCrashing(this)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
        // Stays null when skipped or when the prediction fails; a null result is reported as a detection
        var name: String? = null
        if (!disabled) {
            try {
                // The engine gets 30 zero-valued features and the package name as its only string
                // argument.
                val unMounts = FloatArray(30)
                for (i: Int in 0..29) {
                    unMounts[i] = 0f
                }

                val integrityEngine = ModelManager
                val name1 = integrityEngine.predict(
                    ModelManager.Task.MTML_INTEGRITY_DETECT,
                    arrayOf(unMounts),
                    arrayOf(packageName)
                )
                // A null result array and a null first element both map to "none", which counts as
                // no detection.
                name = if (name1 == null) {
                    "none"
                } else {
                    name1[0] ?: "none"
                }
            } catch (e: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(e, this)
                } catch (e2: Throwable) {
                    CrashShieldHandler.handleThrowable(e2, this)
                    return false
                }
            }
        }
        try {
            return "none" != name
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

}
