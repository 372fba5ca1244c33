/*
 * Appends shared query parameters to outgoing OkHttp requests: GET URLs gain the app package name
 * and a fixed version, while other methods proceed unchanged.
 */
package network

import app.util.WindowUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        val httpUrl: HttpUrl
        when(request.method()){
            // GET requests carry the app's package name and version as query parameters
            "GET" -> {
                // addQueryParameter appends rather than replaces, so a URL that already has name
                // or version ends up carrying both values.
                httpUrl = request.url().newBuilder()
                    .addQueryParameter("name", WindowUtils.appContext.packageName)
                    .addQueryParameter("version", "1.0.0").build()
                builder.url(httpUrl)
            }
        }
        request = builder.build()
        return chain.proceed(request)
    }
}
