package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog, then hands the click on to the wrapped listener.
 */
public final class DialogDismissListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final Dialog dialog;

    public DialogDismissListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onClick(v);
    }
}
