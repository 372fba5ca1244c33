/*
 * Abstract callback through which an ad load reports an error message.
 */
package app.ads2;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback {
    public abstract void onError(@NonNull String errorMessage);
}
