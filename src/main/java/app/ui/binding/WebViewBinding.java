package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsabex.vpn.web.H5ContentWebView;

import viewbinding.ViewBinding;

/**
 * Views of the web content screen. The constructor validates nothing.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final H5ContentWebView webView;

  /**
   * headerLayout and bodyLayout are both RelativeLayouts, separated by loadingBar. Swapping them
   * still compiles, so keep the call sites in this order.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ProgressBar loadingBar,
      @NonNull RelativeLayout bodyLayout, @NonNull TextView titleText,
      @NonNull H5ContentWebView webView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.webView = webView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
