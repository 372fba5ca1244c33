/*
 * Inflates the lucky-reward dialog layout and binds its four children into final fields that stay
 * fixed once inflate returns. inflate checks the ids in the same order as the constructor's
 * parameters and stops at the first one missing, throwing a NullPointerException that names the
 * resource; the root is cast to LinearLayout only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalsabex.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The lucky-draw reward dialog (layout dialog_lucky_reward): close area, coin count, description
 * and get-it button, in the alphabetical order of their ids.
 */
public final class ListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dialogDoneClose;

  @NonNull
  public final TextView dialogDoneCoinNumTv;

  @NonNull
  public final TextView dialogDoneDescTv;

  @NonNull
  public final Button dialogDoneGetIt;

  public ListFooterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dialogDoneClose,
      @NonNull TextView dialogDoneCoinNumTv, @NonNull TextView dialogDoneDescTv,
      @NonNull Button dialogDoneGetIt) {
    this.rootView = rootView;
    this.dialogDoneClose = dialogDoneClose;
    this.dialogDoneCoinNumTv = dialogDoneCoinNumTv;
    this.dialogDoneDescTv = dialogDoneDescTv;
    this.dialogDoneGetIt = dialogDoneGetIt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes have no parent to apply to, and the
    // returned view is not attached anywhere; the caller adds getRoot to a window or parent.
    View rootView = inflater.inflate(R.layout.dialog_lucky_reward, null, false);
    int id;
    // id tracks the lookup in progress, so the break leaves it naming the missing view; for
    // example, if the coin text is absent, the message carries the resource name of
    // dialog_done_coin_num_tv.
    missingId: {
      id = R.id.dialog_done_close;
      RelativeLayout dialogDoneClose =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogDoneClose == null) {
        break missingId;
      }

      id = R.id.dialog_done_coin_num_tv;
      TextView dialogDoneCoinNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDoneCoinNumTv == null) {
        break missingId;
      }

      id = R.id.dialog_done_desc_tv;
      TextView dialogDoneDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDoneDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_done_get_it;
      Button dialogDoneGetIt = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogDoneGetIt == null) {
        break missingId;
      }

      return new ListFooterBinding((LinearLayout) rootView, dialogDoneClose, dialogDoneCoinNumTv,
          dialogDoneDescTv, dialogDoneGetIt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
