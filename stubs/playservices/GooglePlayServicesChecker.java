// Stand-in for Google Play services' availability checker (shipped under this name): the host has
// no Play services to ask, so the connection status is 0 (available) and the app's screens run; the
// error dialog for a status is a plain dialog with the status in its title.
package playservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class GooglePlayServicesChecker {
    public static final GooglePlayServicesChecker instance = new GooglePlayServicesChecker();

    public int getConnectionStatus(Context context) {
        return 0;
    }

    public Dialog getErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Google Play services: status " + status);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        return dialog;
    }
}
