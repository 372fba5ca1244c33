/*
 * Keeps typed, non-null references to the home screen's views so code reaches them as fields
 * instead of looking them up by id. The constructor only stores what it is given and getRoot hands
 * back the DrawerLayout. TrojanConnectTask writes the chosen server's name, remark and flag into
 * serverCountry, serverCityTv and flagIcon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of the home screen (layout activity_home), its DrawerLayout root first, then the views in
 * the alphabetical order of their ids. MainActivity.inflateBinding looks them up.
 */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout chooseServer;

  @NonNull
  public final ImageView connectionBtn;

  @NonNull
  public final ImageView connectionBtnBg;

  @NonNull
  public final ImageView earnCoinIv;

  /**
   * TrojanConnectTask sets this image from the drawable named by the config's flag; getIdentifier
   * yields 0 when no drawable has that name.
   */
  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TemplateView homeSmallTemplate;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final RelativeLayout mainLuckyWheelRl;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView serverCityTv;

  @NonNull
  public final TextView serverCountry;

  @NonNull
  public final ImageView shareUsTv;

  /**
   * Parameters come in field order, and several share a type (five ImageViews, three TextViews),
   * so two passed in swapped order still compile but bind the wrong view.
   */
  public MainLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout chooseServer,
      @NonNull ImageView connectionBtn, @NonNull ImageView connectionBtnBg,
      @NonNull ImageView earnCoinIv, @NonNull ImageView flagIcon,
      @NonNull TemplateView homeSmallTemplate, @NonNull LinearLayout mainLl,
      @NonNull RelativeLayout mainLuckyWheelRl, @NonNull TextView play,
      @NonNull TextView serverCityTv, @NonNull TextView serverCountry,
      @NonNull ImageView shareUsTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chooseServer = chooseServer;
    this.connectionBtn = connectionBtn;
    this.connectionBtnBg = connectionBtnBg;
    this.earnCoinIv = earnCoinIv;
    this.flagIcon = flagIcon;
    this.homeSmallTemplate = homeSmallTemplate;
    this.mainLl = mainLl;
    this.mainLuckyWheelRl = mainLuckyWheelRl;
    this.play = play;
    this.serverCityTv = serverCityTv;
    this.serverCountry = serverCountry;
    this.shareUsTv = shareUsTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
