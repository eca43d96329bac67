package app.files;

import app.storage2.FileStorage;

import java.io.File;

/**
 * Helpers over a {@link FileStorage} directory.
 */
public final class FileStorageUtils {
    private FileStorageUtils() {
    }

    /**
     * Empties the named directory of the storage; the directory itself stays.
     */
    public static void resetDirectory(FileStorage storage, String directoryName) {
        File[] children = new File(storage.resolvePath(directoryName)).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /**
     * Deletes the named directory of the storage with everything under it.
     */
    public static void deleteDirectory(FileStorage storage, String directoryName) {
        deleteRecursively(new File(storage.resolvePath(directoryName)));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
