// Stand-in for com.facebook.internal.h0_2, the Facebook SDK's shipped (obfuscated) name of
// WebDialog; canceling it is the Dialog's own cancel.
package com.facebook.internal;

import android.content.Context;

public class h0_2 extends WebDialog {
    public h0_2(Context context) {
        super(context);
    }
}
