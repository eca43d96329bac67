// Stand-in for the shipped build's obfuscated name of Crashlytics' user-metadata file helper, as the
// app's code calls it: b the charset its JSON key files are written in (UTF-8), d deletes a file
// that could not be written, if it is there; a the file store that the user metadata (q90.h_2)
// keeps its files in.
package q90;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e_2 {
    public static final Charset b = StandardCharsets.UTF_8;

    public u90.b_2 a;

    private e_2() {
    }

    public e_2(u90.b_2 fileStore) {
        this.a = fileStore;
    }

    public static void d(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
