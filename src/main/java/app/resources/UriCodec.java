package app.resources;

import android.content.Context;

/**
 * Turns a resource name from content data into the app's resource id.
 */
public final class UriCodec {

    private UriCodec() {
    }

    /** The id of the app's resource of the given type ("raw", "drawable"...) and name; 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
