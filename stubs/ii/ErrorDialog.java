package ii;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for an obfuscated library error dialog; ClickDispatcher 12 dismisses it.
 */
public class ErrorDialog extends Dialog {
    public ErrorDialog(Context context) {
        super(context);
    }
}
