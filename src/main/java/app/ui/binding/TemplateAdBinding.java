/*
 * Holds the disconnect dialog's LinearLayout root, its two buttons and a TemplateView for an ad,
 * all final once constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.viewbinding.ViewBinding;

/**
 * The disconnect dialog (layout disconnect_window): its cancel and disconnect buttons and the
 * medium ad template.
 */
public final class TemplateAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCncl;

  @NonNull
  public final Button btnDscnt;

  @NonNull
  public final TemplateView adTemplate;

  /**
   * The parameter names differ from the fields: cancelButton goes to btnCncl and disconnectButton
   * to btnDscnt; both are Buttons, so a swap compiles.
   */
  public TemplateAdBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button disconnectButton, @NonNull TemplateView adTemplate) {
    this.rootView = rootView;
    this.btnCncl = cancelButton;
    this.btnDscnt = disconnectButton;
    this.adTemplate = adTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
