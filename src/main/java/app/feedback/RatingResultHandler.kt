/*
 * Handles the feedback upload response: on success it reads the body and shows a thank-you toast,
 * and on failure it logs the status code and message.
 */
package app.feedback

import androidx.appcompat.app.AppCompatActivity
import app.util.HtmlUtils
import app.util.LogUtil
import okhttp3.ResponseBody
import retrofit2.Response

internal class RatingResultHandler(private val activity: AppCompatActivity) :
    Function1<Response<ResponseBody>, Unit> {

    override fun invoke(result: Response<ResponseBody>) {
        if (result.isSuccessful) {
            result.body()?.string()
            HtmlUtils.showToast(activity, "Thanks for your feedback!")
        } else {
            LogUtil.log(result.code().toString(), result.message())
        }
    }
}
