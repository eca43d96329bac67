package components;

import android.content.Context;

/**
 * Holds the context a supplier builds it from.
 */
public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
