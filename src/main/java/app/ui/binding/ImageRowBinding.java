package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * shadowView is typed as a plain View, so any view may be passed. The constructor takes the
 * background image and title before it, unlike the field order.
 */
public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  public ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView titleText, @NonNull View shadowView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
