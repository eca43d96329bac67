/*
 * Casts any object to OnBackInvokedCallback; other types throw ClassCastException.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class i_2 {
    public static OnBackInvokedCallback a(final Object o) {
        return (OnBackInvokedCallback)o;
    }
}
