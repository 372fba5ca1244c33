/*
 * Binds a layout with a LinearLayout root and exposes it through getRoot; the constructor takes a
 * close area, coin and description texts and a get-it button after the root, in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout closeLayout,
      @NonNull TextView coinNumText, @NonNull TextView descText,
      @NonNull Button getItButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
