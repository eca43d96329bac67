package app.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.persistence.PersistentSource;
import androidx.compose.ui.platform.b2_2;
import file.cache.FileCache;
import okio.BufferedSink;
import okio.Okio;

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

        private File fileFor(uc0.a_2 key) {
            // Named as CacheStore.keyToFileName names the key's file, where CacheStore.fileFor looks.
            return cache.getFile(b2_2.T0(new File(key.toString()).getPath())).file;
        }

        @Override
        public Object read(uc0.a_2 key) throws IOException {
            File file = fileFor(key);
            return file.exists() ? new ti0.h_2(Okio.buffer(Okio.source(file))) : null;
        }

        /** Writes the fetched source (a ti0.h_2) to the key's file and closes it. */
        @Override
        public void write(uc0.a_2 key, Object raw) throws IOException {
            ti0.h_2 source = (ti0.h_2) raw;
            try (BufferedSink sink = Okio.buffer(Okio.sink(fileFor(key)))) {
                sink.writeAll(source.a);
            } finally {
                source.close();
            }
        }

        @Override
        public void clear(uc0.a_2 key) {
            fileFor(key).delete();
        }
    }
}
