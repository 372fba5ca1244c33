// Stand-in for dmax.dialog.SpotsDialog (the spots-dialog library is not served): a plain AlertDialog
// that shows the loading message; the animated spots are not drawn.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * build turns the message id into text with context.getString and passes it, with the theme and
 * cancelability, to a plain AlertDialog.
 */
public class SpotsDialog extends AlertDialog {

    SpotsDialog(Context context, int theme, CharSequence message, boolean cancelable) {
        super(context, theme);
        setMessage(message);
        setCancelable(cancelable);
    }

    public static class Builder {
        private Context context;
        private int messageId;
        private int themeId;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context, themeId, context.getString(messageId), cancelable);
        }
    }
}
