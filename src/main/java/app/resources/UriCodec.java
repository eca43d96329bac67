package app.resources;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a resource name from content data into the app's resource id, and resources and URI
 * components into URIs and back.
 */
public final class UriCodec {

    private UriCodec() {
    }

    /** The id of the app's resource of the given type ("raw", "drawable"...) and name; 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The value in Unicode normal form C, so the same name always gives the same URI or resource name. */
    public static String normalize(String value) {
        return java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFC);
    }

    /** A URI component with its %-escapes decoded. */
    public static String decode(String value) {
        return Uri.decode(value);
    }

    /** The android.resource:// URI of one of the app's resources. */
    public static Uri toUri(int resourceId, Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
    }
}
