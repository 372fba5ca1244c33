/*
 * Error callback that ignores each throwable; request uses it by default.
 */
package network

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
