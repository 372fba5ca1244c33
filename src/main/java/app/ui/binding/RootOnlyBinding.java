package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/**
 * Wraps only a RelativeLayout root, which getRoot returns unchanged.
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
}
