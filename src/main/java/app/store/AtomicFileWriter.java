/*
 * Stores one cache entry on disk. The call method turns the key into a file name with
 * CacheStore.keyToFileName, asks the adapter's file store for the target file, copies the whole
 * source into a temp file and renames that file over the target. It returns TRUE on success. On
 * any failure it deletes the temp file, closes the sink and the source, and rethrows.
 */
package app.store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import ti0.c0_2;
import ti0.w_2;

/**
 * Writes the data to a temporary file next to the target and then moves it into place.
 */
public final class AtomicFileWriter implements Callable {
    public final CacheAdapter adapter;
    public final uc0.a_2 key;
    public final ti0.h_2 data;

    public AtomicFileWriter(CacheAdapter cacheAdapter, uc0.a_2 barCode, ti0.h_2 source) {
        this.adapter = cacheAdapter;
        this.key = barCode;
        this.data = source;
    }

    @Override
    public final Object call() throws Exception {
        sc0.b_2 fileStore = this.adapter.fileStore;
        String fileName = CacheStore.keyToFileName(this.key);
        ti0.h_2 source = this.data;
        File file = ((sc0.c_2) fileStore).a(fileName).b;
        // The temp file is made in the target's parent directory, so renameTo moves it within that
        // one directory.
        File createTempFile = File.createTempFile("new", "tmp", file.getParentFile());
        c0_2 sink = null;
        try {
            try {
                sink = w_2.a(w_2.e(new FileOutputStream(createTempFile, false)));
                sink.Q0(source);
                sink.close();
                if (!createTempFile.renameTo(file)) {
                    throw new IOException("unable to move tmp file to " + file.getPath());
                }
            } catch (Exception e) {
                // Any Exception, including the rename failure thrown just above, is wrapped here
                // in another IOException with this message.
                throw new IOException("unable to write to file", e);
            }
        } catch (Throwable th) {
            createTempFile.delete();
            if (sink != null) {
                sink.close();
            }
            source.close();
            throw th;
        }
        // After a successful rename the temp path is already gone, so this delete normally finds
        // nothing; the source is closed on both the success path and the failure path.
        createTempFile.delete();
        source.close();
        return Boolean.TRUE;
    }
}
