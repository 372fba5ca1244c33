/*
 * Holds the views of a full native ad inside a NativeAdView root: headline, body, advertiser,
 * price and store texts, icon, media view, rating bar and call-to-action button. The constructor
 * takes the views in a different order from the field declarations and assigns each by name, so
 * callers match the parameter list: advertiser, icon, body, call to action, headline, media,
 * price, rating, store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView storeText;

  /**
   * Five parameters are TextViews, so a swap among the advertiser, body, headline, price and store
   * texts still compiles.
   */
  public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserText,
      @NonNull ImageView iconView, @NonNull TextView bodyText,
      @NonNull Button callToActionButton, @NonNull TextView headlineText,
      @NonNull MediaView mediaView, @NonNull TextView priceText, @NonNull RatingBar ratingBar,
      @NonNull TextView storeText) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.iconView = iconView;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.storeText = storeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
