// Stand-in for the shipped build's obfuscated name of Crashlytics' common helpers, as the app's code
// calls them: a closes a stream and ignores a failure, f finds a resource's id by name and type in
// the app's package (0 when absent), e reads the mapping file id string resource (null when the
// build has none), h writes bytes as lower-case hex.
package p90;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public final class g_2 {
    private static final String MAPPING_FILE_ID = "com.google.firebase.crashlytics.mapping_file_id";

    private g_2() {
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
        }
    }

    public static String e(Context context) {
        int id = f(context, MAPPING_FILE_ID, "string");
        return id != 0 ? context.getResources().getString(id) : null;
    }

    public static int f(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String h(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
