package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is exposed as a field. Footer child views are reached by looking them
 * up from getRoot().
 */
public final class ListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListFooterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerTitleText, @NonNull TextView footerDetailText,
      @NonNull Button footerButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
