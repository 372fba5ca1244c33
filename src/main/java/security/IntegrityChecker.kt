package security

import errors.ErrorReporter
import ml.IntegrityEngine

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
        if (ErrorReporter.isDisabled(this)) {
            return false
        }
        val disabled: Boolean
        try {
            disabled = ErrorReporter.isDisabled(this)
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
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

                val integrityEngine = IntegrityEngine
                val name1 = integrityEngine.execute(
                    IntegrityEngine.IntegrityCheckType.MTML_INTEGRITY_DETECT,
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
                    ErrorReporter.report(e, this)
                } catch (e2: Throwable) {
                    ErrorReporter.report(e2, this)
                    return false
                }
            }
        }
        try {
            return "none" != name
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            return false
        }
    }

}
