/*
 * Stamps the feedback map with the app's package name and a fixed version, turns it into a JSON
 * request body, and sends it through the suspend feedBack call.
 */
package app.feedback

import app.util.WindowUtils
import app.util.LogUtil
import json.JsonUtils
import network.RetrofitManager
import network.ServerDataSource
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class RatingSubmitLambda(private val dataToSubmit: HashMap<String, Any?>) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val service: ServerDataSource = RetrofitManager.retrofit
        // This writes into the map the caller passed in.
        dataToSubmit["name"] = WindowUtils.appContext.packageName
        dataToSubmit["version"] = "1.0.0"
        var jsonObject: JSONObject?
        if (dataToSubmit.size > 0) {
            val target = JSONObject()
            jsonObject = target
            try {
                for (key in dataToSubmit.keys) {
                    target.put(key, dataToSubmit[key])
                }
            } catch (e: JSONException) {
                LogUtil.log(" mapToJsonObject :" + e.toString())
                jsonObject = null
            }
        } else {
            jsonObject = null
        }
        val body = RequestBody.create(JsonUtils.JSON, jsonObject!!.toString())
        return service.feedBack(body)
    }
}
