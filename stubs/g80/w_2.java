// Stand-in for a shipped-build (obfuscated) class of Play Core's split install: the local store of
// downloaded splits. Each entry is a folder under the store's folder, holding its version in a
// file named "version"; b gives the app version that entries should match (b.a()), e lists the
// entries, the static b reads an entry's version (-1 when it has none) and g deletes an entry.
package g80;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public final class w_2 {

    public interface a_2 {
        int a();
    }

    public final a_2 b;
    private final File folder;

    public w_2(File folder, a_2 appVersion) {
        this.folder = folder;
        this.b = appVersion;
    }

    public ArrayList<File> e() {
        File[] entries = folder.listFiles();
        return entries == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(entries));
    }

    /** The version recorded in the entry; with mustExist false a missing record reads as 0. */
    public static int b(File entry, boolean mustExist) {
        File record = new File(entry, "version");
        if (!record.isFile()) {
            return mustExist ? -1 : 0;
        }
        try {
            return Integer.parseInt(new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8).trim());
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    public static void g(File entry) {
        File[] children = entry.listFiles();
        if (children != null) {
            for (File child : children) {
                g(child);
            }
        }
        entry.delete();
    }
}
