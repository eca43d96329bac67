package app.files;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage2.FileStorageImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The app's file storage on the device: storage-relative paths live under the app's files
 * directory, and the cache is the app's cache directory.
 */
public final class AndroidFileStorage extends FileStorageImpl {
    public final Context context;

    public AndroidFileStorage(Context context) {
        this.context = context;
    }

    /** A file URL (file://, as the content rows' asset paths are) names the file it points at. */
    @Override
    public String resolvePath(@NonNull String directoryName) {
        if (directoryName.startsWith("file://")) {
            directoryName = directoryName.substring("file://".length());
        }
        File file = new File(directoryName);
        return file.isAbsolute() ? directoryName : new File(getRootDirectory(), directoryName).getAbsolutePath();
    }

    /**
     * The directory is created when missing: the files written into a directory by name (the
     * remote config's "cache", the "Logs") have no other step that makes it.
     */
    @Override
    public String resolvePathIn(String directoryName, String fileName) {
        File directory = new File(resolvePath(directoryName));
        directory.mkdirs();
        return new File(directory, fileName).getAbsolutePath();
    }

    @Override
    public File getCacheDirectory() {
        return context.getCacheDir();
    }

    @Override
    public File getRootDirectory() {
        return context.getFilesDir();
    }

    @Nullable
    @Override
    public InputStream openStream(String fileName) throws IOException {
        File file = new File(resolvePath(fileName));
        return file.isFile() ? new FileInputStream(file) : null;
    }

    /**
     * Whether something is stored at the path: its callers ask it of a file's URL (a downloaded
     * asset, the cached copy ContentApiImpl looks for, a generated image), not of a folder alone.
     */
    @Override
    public boolean isDirectory(String name) {
        return new File(resolvePath(name)).exists();
    }

    @Override
    public boolean directoryExists(String path) {
        return new File(resolvePath(path)).isDirectory();
    }

    @Override
    public void deleteAll(List<String> paths) {
        for (String path : paths) {
            FileStorageUtils.deleteDirectory(this, path);
        }
    }

    @Override
    public boolean isEmptyDirectory(String path) {
        String[] children = new File(resolvePath(path)).list();
        return children == null || children.length == 0;
    }
}
