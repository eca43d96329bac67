// Stand-in for the shipped build's obfuscated name of Crashlytics' file store: b the folder under
// the app's files where crash data is kept; a gives a named file in a session's folder.
package u90;

import android.content.Context;

import java.io.File;

public final class b_2 {
    public final File b;

    public b_2(Context context) {
        this.b = new File(context.getFilesDir(), "crash_reports");
        b.mkdirs();
    }

    public File a(String sessionId, String name) {
        File sessionDir = new File(new File(b, "sessions"), sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, name);
    }
}
