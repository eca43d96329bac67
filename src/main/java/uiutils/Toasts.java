package uiutils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast with the given text. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
