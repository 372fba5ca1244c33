/*
 * Holds a row whose LinearLayout root contains an action button and an inner LinearLayout
 * container, as final references fixed at construction; getRoot hands back the root for attaching
 * to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  public ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
