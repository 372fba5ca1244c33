package errors

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The crash shield of the folded-in Facebook code, kept by the served SDK's CrashShieldHandler: an
 * object that has crashed is disabled from then on.
 */
object ErrorReporter {
    @JvmStatic
    fun isDisabled(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun report(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}
