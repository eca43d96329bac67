package dialogs;

import android.content.Context;

/**
 * The app's progress dialog, shown while something loads (LoadingController holds it and
 * dismisses it when the load ends).
 */
public class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
