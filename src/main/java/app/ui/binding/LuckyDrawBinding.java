/*
 * Inflates the game screen and binds its content layout, coin and chance texts, exchange button,
 * the custom lucky-draw view and an ad template view. inflate looks up six required children by id
 * in the order the constructor takes them and aborts at the first missing one with a
 * NullPointerException naming that resource. Because coinNumText and chanceText are both
 * TextViews, swapping them at a call still compiles; inflate passes game_coin_num_tv as the coin
 * text and game_time_num_tv as chanceText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsabex.vpn.reward.LuckyDrawView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.zalsabex.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LuckyDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LuckyDrawView luckyDrawView;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final TextView chanceText;

  /**
   * Parameter order differs from field order: the coin text comes second and the chance text
   * fifth, so calls must follow the parameter list, not the field list.
   */
  public LuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView coinNumText,
      @NonNull Button actionButton, @NonNull LuckyDrawView luckyDrawView,
      @NonNull TextView chanceText, @NonNull TemplateView adTemplate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.luckyDrawView = luckyDrawView;
    this.adTemplate = adTemplate;
    this.coinNumText = coinNumText;
    this.chanceText = chanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a ConstraintLayout for the cast at the end to succeed; it is inflated
    // without a parent, so nothing is attached yet.
    View rootView = inflater.inflate(R.layout.activity_game, null, false);
    int id;
    missingId: {
      id = R.id.activity_game_ll;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.game_coin_num_tv;
      TextView coinNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinNumText == null) {
        break missingId;
      }

      id = R.id.game_exchange_btn;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.game_luck_view;
      // The cast to the app's LuckyDrawView requires the XML element with this id to be that class
      // or a subclass.
      LuckyDrawView luckyDrawView = (LuckyDrawView) ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawView == null) {
        break missingId;
      }

      id = R.id.game_time_num_tv;
      TextView chanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chanceText == null) {
        break missingId;
      }

      id = R.id.home_small_template;
      TemplateView adTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      return new LuckyDrawBinding((ConstraintLayout) rootView, contentLayout, coinNumText,
          actionButton, luckyDrawView, chanceText, adTemplate);
    }
    // Reached only through a break, when id holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
