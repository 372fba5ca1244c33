/*
 * Inflates the server-choosing screen and binds its all-servers button, fast-server layout, list
 * frame and nested toolbar into final fields. inflate looks up each required child by id in a
 * fixed order, and the first one not found ends the search with a NullPointerException naming that
 * resource. The toolbar view's own children are then bound by ToolbarBinding.bind, so a toolbar
 * lacking one of its ids fails there instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalsabex.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button serverListAllButton;

  @NonNull
  public final RelativeLayout serverListFastLayout;

  @NonNull
  public final FrameLayout serverListFrame;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ChooseServerBinding(@NonNull LinearLayout rootView,
      @NonNull Button serverListAllButton, @NonNull RelativeLayout serverListFastLayout,
      @NonNull FrameLayout serverListFrame, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.serverListAllButton = serverListAllButton;
    this.serverListFastLayout = serverListFastLayout;
    this.serverListFrame = serverListFrame;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, so the caller
    // must add getRoot to a view hierarchy itself.
    View rootView = inflater.inflate(R.layout.activity_choose__server, null, false);
    int id;
    // Each lookup first stores its resource id in id, and a failed lookup breaks out of this block
    // with id still set; if server_list_fl were absent, the message would name that id rather than
    // one checked before it.
    missingId: {
      // This text view is required: if it is absent, inflate throws.
      id = R.id.server_fast_tv;
      TextView serverFastTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serverFastTv == null) {
        break missingId;
      }

      id = R.id.server_list_all;
      Button serverListAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (serverListAllButton == null) {
        break missingId;
      }

      id = R.id.server_list_fast;
      RelativeLayout serverListFastLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serverListFastLayout == null) {
        break missingId;
      }

      id = R.id.server_list_fl;
      FrameLayout serverListFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (serverListFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ChooseServerBinding((LinearLayout) rootView, serverListAllButton,
          serverListFastLayout, serverListFrame, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
