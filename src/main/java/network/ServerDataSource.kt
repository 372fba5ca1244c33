package network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Connect, read and write timeout of the backend client, in seconds. */
const val TIME_10S = 10L

/**
 * System property that points the backend at another base URL (runs and tests set it to the local
 * stand-in, e.g. http://127.0.0.1:PORT/); without it the app's own host is used.
 */
const val BASE_URL_PROPERTY = "zalsabex.backend.url"

/**
 * The backend API. Every call answers a JSON body: {"status": 0, "data": ...} on success.
 */
interface ServerDataSource {
    @GET("api/init")
    suspend fun fetchInitData(): Response<ResponseBody>

    @GET("api/config")
    suspend fun fetchAppConfig(): Response<ResponseBody>

    @GET("api/servers")
    suspend fun getServerData(): Response<ResponseBody>

    @POST("api/feedback")
    suspend fun feedBack(@Body body: RequestBody): Response<ResponseBody>
}
