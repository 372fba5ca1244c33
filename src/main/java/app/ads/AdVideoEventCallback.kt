package app.ads

import app.util.SerializationHelper.joinItems
import com.google.android.gms.ads.VideoController

/**
 * Logs the end of a native ad's video playback.
 */
class AdVideoEventCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        joinItems("Video status: Video playback has ended.")
    }
}
