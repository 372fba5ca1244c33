package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalsabex.vpn.R;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a RelativeLayout root, which getRoot returns unchanged. inflate builds it from the
 * splash screen's loading_window layout.
 */
public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RootOnlyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
    View rootView = inflater.inflate(R.layout.loading_window, null, false);
    return new RootOnlyBinding((RelativeLayout) rootView);
  }
}
