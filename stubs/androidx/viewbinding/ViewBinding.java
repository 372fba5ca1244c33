// Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's view-binding runtime is not served):
// the interface every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
