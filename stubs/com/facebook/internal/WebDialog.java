// Stand-in for the Facebook SDK's WebDialog: a dialog that would show a Facebook web page (no page
// is loaded from this build).
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
