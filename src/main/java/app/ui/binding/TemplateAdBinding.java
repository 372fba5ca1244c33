package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;

import viewbinding.ViewBinding;

/**
 * Only rootView and adTemplate are exposed as fields. Other child views are reached by looking
 * them up from getRoot().
 */
public final class TemplateAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TemplateView adTemplate;

  public TemplateAdBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TemplateView adTemplate) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
