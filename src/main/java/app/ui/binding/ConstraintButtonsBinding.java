/*
 * Binds a layout with a ConstraintLayout root; getRoot returns that root so it can be added to a
 * parent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView statusText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
