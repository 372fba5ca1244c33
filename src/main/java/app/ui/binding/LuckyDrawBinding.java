package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsabex.vpn.reward.LuckyDrawView;
import com.google.android.ads.nativetemplates.TemplateView;

import viewbinding.ViewBinding;

/**
 * Views of the lucky-draw screen, including a LuckyDrawView and an ad TemplateView. Values are
 * stored exactly as given.
 */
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
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * The argument order differs from the field order. The two ConstraintLayouts or the two
   * TextViews can be swapped and still compile.
   */
  public LuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull Button actionButton, @NonNull LuckyDrawView luckyDrawView,
      @NonNull TextView footerText, @NonNull TemplateView adTemplate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.luckyDrawView = luckyDrawView;
    this.adTemplate = adTemplate;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
