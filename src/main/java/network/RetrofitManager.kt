/*
 * Runs API calls as coroutines against a Retrofit service that is built lazily. request first
 * checks connectivity. When a network is connected, it launches the suspend block on GlobalScope
 * and passes the outcome to success or error. Otherwise it only shows a toast on the main thread.
 * The first read of retrofit builds the service and, through it, the OkHttp client.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.util.WindowUtils
import app.util.ln
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /**
     * Each factory runs once, on first read, under lazy's default synchronized mode.
     */
    private val retrofitLazy by lazy(RetrofitFactory)
    private val clientLazy by lazy(ClientFactory)

    fun <T> request(block: suspend () -> T,
                    success: (T) -> Unit,
                    error: (Throwable) -> Unit = IgnoreErrorHandler): Job {
        // A connected state means at least one network reported by allNetworkInfo is connected, so
        // an empty array yields false.
        val isConnected = (WindowUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo
                .any { it.isConnected }
        if (!isConnected) "network is not available".ln()
        return if (isConnected) GlobalScope.launch {
            // runCatching also catches CancellationException, so cancelling the returned Job can
            // reach the error callback.
            val result = runCatching { block() }
            // Both success and error run on GlobalScope's default dispatcher, not the main thread.
            result.onSuccess { success(it) }
            result.exceptionOrNull()?.let {
                "request error:".ln(msg = it.message)
                error.invoke(it)
                it.printStackTrace()
            }
        }
        else GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(
                WindowUtils.appContext,
                "There is no network.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    val retrofit: ServerDataSource get() = retrofitLazy

    // Null when the TLS context can't be set up; the client then keeps its default TLS settings
    private fun tlsSocketFactory(): SSLSocketFactory? {
        var factory: SSLSocketFactory? = null
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(TrustManagerImpl()), SecureRandom())
            factory = sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return factory
    }

    private object ClientFactory : () -> OkHttpClient {
        override fun invoke() = OkHttpClient.Builder().apply {
            connectTimeout(TIME_10S, TimeUnit.SECONDS)
            readTimeout(TIME_10S, TimeUnit.SECONDS)
            writeTimeout(TIME_10S, TimeUnit.SECONDS)
            addInterceptor(
                CommonParamsInterceptor()
            )
            // The socket factory and the hostname verifier are applied only when tlsSocketFactory
            // returns non-null.
            tlsSocketFactory()?.let {
                sslSocketFactory(it, TrustManagerImpl())
                hostnameVerifier(HostnameVerifierImpl())
            }
        }
            .build()
    }

    private object RetrofitFactory : () -> ServerDataSource {
        /**
         * The base URL comes from the BASE_URL_PROPERTY system property and falls back to a fixed
         * default when that property is unset.
         */
        override fun invoke(): ServerDataSource = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "https://api.backend.example/")
            .client(clientLazy)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServerDataSource::class.java)
    }
}
