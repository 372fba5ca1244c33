/*
 * Handles WebView downloads. For a PNG mimetype, the url itself is decoded by
 * ImageSaver.decodeBase64Bitmap, written as a JPEG at quality 80 into ImageSaver's save directory,
 * and passed to saveImageToGallery, with toasts reporting the outcome. Every entry in permissions
 * must already be granted. Otherwise the permissions are requested with code 100 and this download
 * is dropped. Any other mimetype opens the url in whatever activity handles ACTION_VIEW.
 */
package web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.DownloadListener
import android.widget.Toast
import app.util.ImageSaver
import app.util.SerializationHelper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

class ImageDownloadListener(val activity: Activity) : DownloadListener {
    val permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        SerializationHelper.joinItems()
        // Only the exact string "image/png" takes the save path; "image/jpeg", for instance, goes
        // to the viewer branch below.
        if ("image/png" == mimetype) {
            var allGranted = true
            // Stops at the first permission not granted; one missing permission is enough to
            // trigger the request.
            for (permissionName in permissions) {
                if (ContextCompat.checkSelfPermission(activity, permissionName) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                // An empty url returns before any storage is touched.
                if (TextUtils.isEmpty(url)) {
                    SerializationHelper.joinParts()
                    return
                }
                try {
                    val path = ImageSaver().getSaveDirectory()
                    val saveDir = File(path)
                    if (!saveDir.exists()) {
                        // mkdirs also creates missing parents. If creation fails, the
                        // FileOutputStream below throws, and the inner catch turns that into the
                        // failure toast.
                        saveDir.mkdirs()
                    }
                    if (!TextUtils.isEmpty(url)) {
                        val imageBitmap: Bitmap? =
                            ImageSaver().decodeBase64Bitmap(url)
                        // A url that does not decode to a bitmap ends here silently, with no
                        // toast.
                        if (imageBitmap != null) {
                            // The name comes from the current millisecond, so two saves in the
                            // same millisecond share a name and the second overwrites the first.
                            val filename = "Scan${System.currentTimeMillis()}.jpg"
                            var stream: FileOutputStream? = null
                            var isSuccess: Boolean = false
                            if (activity != null) {
                                val file = File(path, filename)
                                try {
                                    stream = FileOutputStream(file)
                                    // compress returns false when encoding fails; the stream is
                                    // closed either way.
                                    isSuccess =
                                        imageBitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            80,
                                            stream
                                        )
                                    stream.flush();
                                    stream.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    stream?.close()
                                    isSuccess = false
                                }
                            } else {
                                SerializationHelper.joinValues()
                            }

                            isSuccess.let { success ->
                                if (success) {
                                    // The directory path, not the written file, is passed here,
                                    // and a false result shows no toast at all.
                                    if (ImageSaver().saveImageToGallery(activity, path)) {
                                        Toast.makeText(
                                            activity.applicationContext,
                                            "File downloaded",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        activity.applicationContext,
                                        "File download failed.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The download is not retried here after the user answers; request code 100 is
                // what the activity sees in its permission callback.
                ActivityCompat.requestPermissions(activity, permissions, 100)
            }

        } else {
            val uri: Uri = Uri.parse(url)
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }
    }
}
