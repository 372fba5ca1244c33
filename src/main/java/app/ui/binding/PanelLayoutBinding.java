/*
 * Groups a screen built on a LinearLayout root: a content layout, an action button, expiry-date
 * and coin texts, a toolbar and three nested row bindings. firstRow is an ItemRowBinding,
 * secondRow a ButtonRowBinding and thirdRow an ItemDetailBinding, so each row exposes its own
 * views through its own fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PanelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ItemDetailBinding thirdRow;

  @NonNull
  public final ItemRowBinding firstRow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final ButtonRowBinding secondRow;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * expireDateText and coinNumText are adjacent TextView parameters, so swapping them still
   * compiles.
   */
  public PanelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull Button actionButton, @NonNull TextView expireDateText, @NonNull TextView coinNumText,
      @NonNull ItemRowBinding firstRow, @NonNull ButtonRowBinding secondRow,
      @NonNull ItemDetailBinding thirdRow, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.expireDateText = expireDateText;
    this.coinNumText = coinNumText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
