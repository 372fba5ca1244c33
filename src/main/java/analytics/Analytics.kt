package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one analytics entry: events go to Firebase Analytics once [MyApplication] has set it.
 */
object Analytics {
    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics?.logEvent(name, params)
    }
}
