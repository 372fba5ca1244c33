package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the server list (layout server_item), its LinearLayout root first, then the views in
 * the alphabetical order of their ids. ServerAdapter looks them up.
 */
public final class ServerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView freeIv;

  @NonNull
  public final LinearLayout parentItems;

  @NonNull
  public final CheckBox serverSelectRb;

  public ServerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityNameTv,
      @NonNull ImageView countryImage, @NonNull TextView countryName, @NonNull ImageView freeIv,
      @NonNull LinearLayout parentItems, @NonNull CheckBox serverSelectRb) {
    this.rootView = rootView;
    this.cityNameTv = cityNameTv;
    this.countryImage = countryImage;
    this.countryName = countryName;
    this.freeIv = freeIv;
    this.parentItems = parentItems;
    this.serverSelectRb = serverSelectRb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
