// Stand-in for the shipped build's obfuscated name of the Store library's FileSystemImpl: files under
// a root directory; a gives the entry of a path, whose b is its file.
package sc0;

import java.io.File;
import java.io.FileNotFoundException;

public final class c_2 implements b_2 {
    public final File root;

    public c_2(File root) {
        this.root = root;
    }

    public Entry a(String path) {
        return new Entry(new File(root, path));
    }

    @Override
    public ti0.h_2 read(String path) throws FileNotFoundException {
        File file = a(path).b;
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new ti0.h_2(okio.Okio.buffer(okio.Okio.source(file)));
    }

    /** A file of the file system. */
    public static final class Entry {
        public final File b;

        public Entry(File file) {
            this.b = file;
        }
    }
}
