package contextcompat;

import android.content.Context;

/**
 * Reads a colour resource in the context's theme.
 */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
