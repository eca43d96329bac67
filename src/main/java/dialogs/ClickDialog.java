package dialogs;

import android.content.Context;

/**
 * A dialog whose button taps go to a click listener (the login prompt's
 * app.async.LoginDialogClickListener dismisses it when no login was asked for).
 */
public class ClickDialog extends androidx.appcompat.app.d_2 {
    public ClickDialog(Context context) {
        super(context);
    }
}
