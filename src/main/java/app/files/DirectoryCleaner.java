package app.files;

import android.content.Context;

/**
 * Deletes one directory of the app's file storage with everything in it (the restore flow clears
 * its "restore" download directory once the backup is in place).
 */
public final class DirectoryCleaner {

    private DirectoryCleaner() {
    }

    public static void clean(Context context, String directoryName) {
        FileStorageUtils.deleteDirectory(new AndroidFileStorage(context), directoryName);
    }
}
