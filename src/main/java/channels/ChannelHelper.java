package channels;

import android.content.Context;

/**
 * Built by app.factories.AppServiceFactory (case 24) from the context; no line of the program
 * calls a member of it yet.
 */
public final class ChannelHelper {
    public final Context context;

    public ChannelHelper(Context context) {
        this.context = context;
    }
}
