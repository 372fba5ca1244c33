/*
 * Inflates the in-app web page screen and binds its close and reload areas, loading bar, time-up
 * text, the app's H5ContentWebView and the FrameLayout that holds it. inflate looks up the six
 * children by id in the constructor's parameter order and stops at the first missing one with a
 * NullPointerException naming that resource; the root is cast to ConstraintLayout only once all
 * are found. The constructor maps its descriptive parameter names onto fields prefixed h5, such as
 * closeLayout onto h5Close.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsabex.vpn.web.H5ContentWebView;
import com.zalsabex.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout h5Reload;

  @NonNull
  public final RelativeLayout h5Close;

  @NonNull
  public final ProgressBar h5LoadingBar;

  @NonNull
  public final TextView h5TimeUpText;

  @NonNull
  public final FrameLayout h5Wparent;

  @NonNull
  public final H5ContentWebView h5Webview;

  /**
   * closeLayout and reloadLayout are both RelativeLayouts, separated by loadingBar. Swapping them
   * still compiles, so keep the call sites in this order.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull ProgressBar loadingBar,
      @NonNull RelativeLayout reloadLayout, @NonNull TextView timeUpText,
      @NonNull H5ContentWebView webView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.h5Close = closeLayout;
    this.h5LoadingBar = loadingBar;
    this.h5Reload = reloadLayout;
    this.h5TimeUpText = timeUpText;
    this.h5Webview = webView;
    this.h5Wparent = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left unattached; the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.activity_h5_content, null, false);
    int id;
    // id holds the resource id of the lookup in progress, so a break leaves it naming the missing
    // view; if only h5_wparent were absent, the five earlier lookups pass and the message names
    // h5_wparent.
    missingId: {
      id = R.id.h5_close;
      RelativeLayout closeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.h5_loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.h5_reload;
      RelativeLayout reloadLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }

      id = R.id.h5_time_up_text;
      TextView timeUpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeUpText == null) {
        break missingId;
      }

      id = R.id.h5_webview;
      // The cast requires the element with id h5_webview to be an H5ContentWebView or a subclass
      // of it.
      H5ContentWebView webView = (H5ContentWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.h5_wparent;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, closeLayout, loadingBar, reloadLayout,
          timeUpText, webView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
