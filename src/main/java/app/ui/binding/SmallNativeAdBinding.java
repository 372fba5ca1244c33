/*
 * Inflates the small native ad layout and binds its advertiser and headline texts, app icon,
 * call-to-action button and star rating under a NativeAdView root. inflate finds the five children
 * by id in alphabetical id order, matching the constructor's parameters, and the first one missing
 * ends the search with a NullPointerException naming it. The root is cast to NativeAdView only
 * after all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalsabex.vpn.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmallNativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * advertiserText and headlineText are both TextViews, separated by the icon and button
   * parameters; passing them swapped compiles.
   */
  public SmallNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserText,
      @NonNull ImageView iconView, @NonNull Button callToActionButton,
      @NonNull TextView headlineText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.iconView = iconView;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the root element must be a NativeAdView, or the
    // final cast throws ClassCastException.
    View rootView = inflater.inflate(R.layout.native_ad_small, null, false);
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the failing view; if only
    // ad_stars were missing, the message would name ad_stars.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      return new SmallNativeAdBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
          adCallToAction, adHeadline, adStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
