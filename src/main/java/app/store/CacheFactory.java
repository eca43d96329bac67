package app.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.persistence.PersistentSource;
import file.cache.FileCache;

/**
 * What the store's disk cache is made from (app.factories2.ServiceProvider, case 2): the folders it may write in, and
 * the disk source over a FileCache that the store reads as its source of truth.
 */
public final class CacheFactory {
    public final Files files;

    public CacheFactory(Context context) {
        this.files = new Files(context.getCacheDir());
    }

    /** Folders under the app's cache folder, made on first use. */
    public static final class Files {
        private final File root;

        public Files(File root) {
            this.root = root;
        }

        public File getDirectory(String name) throws IOException {
            File dir = new File(root, name);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return dir;
        }
    }

    /** The store's source of truth on disk. */
    public static final class DiskSource implements PersistentSource {
        public final FileCache cache;

        public DiskSource(FileCache cache) {
            this.cache = cache;
        }
    }
}
