// Stand-in for androidx.appcompat.app.d_2, the shrunk name of AppCompatDialog: a platform Dialog
// without the platform title bar.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class d_2 extends Dialog {
    public d_2(Context context) {
        this(context, 0);
    }

    public d_2(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** setView under its shrunk name: the dialog shows view as its content. */
    public void i(View view) {
        setContentView(view);
    }

    /**
     * The button shown for which (DialogInterface.BUTTON_POSITIVE -1, BUTTON_NEGATIVE -2,
     * BUTTON_NEUTRAL -3), or null: this plain dialog lays out no buttons of its own, and a dialog
     * that lays out buttons answers with them.
     */
    public Button getButton(int which) {
        return null;
    }
}
