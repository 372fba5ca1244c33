package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import java.io.File;

/**
 * Saving of downloaded images: where they go, decoding of base64 image data, and handing the saved
 * files to the gallery.
 */
public final class ImageSaver {

    /** The public pictures directory of the external storage. */
    public String getSaveDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * Decodes base64 image data, bare or as a data URL ("data:image/png;base64,..."); null when it
     * is not base64 or not an image.
     */
    public Bitmap decodeBase64Bitmap(String data) {
        try {
            byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Has the media scanner add path to the gallery; false when nothing is there. */
    public boolean saveImageToGallery(Activity activity, String path) {
        if (!new File(path).exists()) {
            return false;
        }
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
        return true;
    }
}
