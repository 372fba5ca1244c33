package app.ui.listeners

import kotlin.coroutines.Continuation
import network.RetrofitManager

/**
 * The result is untyped, so callers must cast it themselves.
 */
suspend fun requestServerData(): Any? = RetrofitManager.retrofit.getServerData()

/**
 * requestServerData as a suspend block for RetrofitManager.request; the completion argument is
 * unused.
 */
class RequestServerDataSuspendLambda(private val completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestServerData()
}
