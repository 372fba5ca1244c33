package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A row with description, time-count and title texts plus a button and the row layout. The three
 * TextView parameters sit next to each other, so a swap among them still compiles.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView timeCountText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView descText, @NonNull TextView timeCountText,
      @NonNull TextView titleText, @NonNull LinearLayout rowLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descText = descText;
    this.timeCountText = timeCountText;
    this.titleText = titleText;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
