package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Description and title are both TextViews, and root and container are both LinearLayouts, so
 * argument swaps compile. Keep the order: description, title, container.
 */
public final class TextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  public TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull TextView titleText, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.descText = descText;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
