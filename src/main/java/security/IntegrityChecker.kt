/*
 * Runs an integrity detection model on a package name and reports whether it returned a label
 * other than "none". The model is fed a zero-filled feature row alongside the name. Errors at each
 * stage are routed to ErrorReporter, which also decides whether the check runs at all.
 */
package security

import errors.ErrorReporter
import ml.IntegrityEngine

object IntegrityChecker {
    @JvmField
    var inspected = false
    @JvmField
    var failed = false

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
                // Thirty features, all set to zero, so only the package name varies between calls.
                val dense = FloatArray(30)
                for (i: Int in 0..29) {
                    dense[i] = 0f
                }

                val labels = IntegrityEngine.execute(
                    IntegrityEngine.IntegrityCheckType.MTML_INTEGRITY_DETECT,
                    arrayOf(dense),
                    arrayOf(packageName)
                )
                name = if (labels == null) {
                    "none"
                } else {
                    // Only the first label is read; a missing array and a null first entry both
                    // map to "none", which yields false.
                    labels[0] ?: "none"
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
