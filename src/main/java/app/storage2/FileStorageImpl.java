/*
 * Implements the java.io side of FileStorage and leaves path resolution, the cache and root
 * directories and the directory queries to subclasses. Most methods first turn a relative name
 * into an absolute path through resolvePath or resolvePathIn and then act on a File. getFile,
 * deletePath and the static helpers take their paths as given. Stream copies move data in
 * 1024-byte chunks and close the caller's input stream when done. readText and md5Hash cast this
 * to AndroidFileStorage to reach its context, so they only work on that subclass.
 */
package app.storage2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import app.util.AppFileReader;

import app.files.AndroidFileStorage;

import co.sylavik.shared.storage.StorageException;

import com.google.common.base.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;

import cancellation.CancellationHandle;

import lombok.SneakyThrows;

public abstract class FileStorageImpl implements FileStorage {

    /**
     * Removes the resolved weekly_reports directory and its contents. The result is that of the
     * final delete of the directory itself, so a missing directory gives false.
     */
    @Override
    public final boolean clearWeeklyReports() {
        String path = resolvePath("weekly_reports");
        return deleteRecursively(path);
    }

    /**
     * Works depth-first, removing children before their parent, because File.delete fails on a
     * non-empty directory. Failed inner deletes are ignored, and the return value reports only
     * whether the top path went. A missing path goes straight to the final delete, which returns
     * false.
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        if (file.exists()) {
            // listFiles gives null when the path cannot be listed, and that case tries to delete
            // the path directly.
            File[] children = file.listFiles();
            if (children == null) {
                return file.delete();
            }

            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child.getAbsolutePath());
                } else {
                    //noinspection ResultOfMethodCallIgnored
                    child.delete();
                }
            }
        }
        return file.delete();
    }

    @Override
    public final void importFile(String destinationDir, File sourceFile) throws IOException {
        writeLog(new FileInputStream(sourceFile.getPath()), destinationDir);
    }

    /**
     * Gathers every non-directory entry beneath the resolved path, at any depth. A missing or
     * unreadable directory gives an empty list, and the order follows File.listFiles, which is
     * unspecified.
     */
    @Override
    public final ArrayList<File> listFiles(String path) {
        path = resolvePath(path);
        File directory = new File(path);

        final ArrayList<File> result = new ArrayList<>();
        collectFiles(directory, result);
        return result;
    }

    /**
     * An existing path throws instead of returning false, so callers must check first, for example
     * with directoryExists. mkdirs also creates missing parents and returns false if creation
     * fails.
     */
    @Override
    public final boolean createDirectory2(String path) {
        String absolutePath = resolvePath(path);
        File directory = new File(absolutePath);
        if (directory.exists()) {
            throw new RuntimeException("The directory already exist. You can't override the existing one. Use createDirectory(String path, boolean override)");
        }

        return directory.mkdirs();
    }

    /**
     * Creates or truncates the target. Its directory must already exist, since FileOutputStream
     * does not create parents. An IOException is rethrown unchecked with both names in the
     * message.
     */
    @Override
    public final void writeBytes(String directoryName, String fileName, byte[] bytes) {
        String fullFileName = resolvePathIn(directoryName, fileName);

        try (OutputStream os = new FileOutputStream(new File(fullFileName))) {
            os.write(bytes);
            os.flush();
        } catch (IOException e) {
            throw new RuntimeException("Failed to create file with with: directoryName = [" + directoryName + "], fileName = [" + fileName + "]", e);
        }
    }

    @Override
    public final void writeLog(InputStream inputStream, String filename) {
        // The target is the file named filename inside the Logs directory, as resolved by
        // resolvePathIn.
        writeStream(inputStream, new File(resolvePathIn("Logs", filename)));
    }

    @Override
    public final void writeText(String directoryName, String fileName, String text) {
        // The text is encoded as UTF-8 before writing.
        writeBytes(directoryName, fileName, text.getBytes(Charsets.UTF_8));
    }

    /**
     * Writes into a file named imageName in the cache directory. Cancellation is checked after
     * each chunk is read but before it is written, so the chunk read when cancellation is seen is
     * dropped. The cancellation exception and any other failure are wrapped again in a new
     * StorageException by the catch. The input stream is closed on every path.
     */
    @Override
    @Nullable
    public final File saveStream(
            @NonNull final InputStream inputStream,
            @NonNull String imageName,
            @Nullable CancellationHandle cancellationSignal
    ) throws StorageException {
        try {
            final File file = new File(getCacheDirectory(), imageName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Example: 2500 bytes arrive as reads of 1024, 1024 and 452, followed by -1, which
                // gives three writes.
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    if (cancellationSignal != null && cancellationSignal.isCancellationRequested()) {
                        throw new StorageException("Stream cancelled for " + imageName);
                    }
                    fos.write(buf, 0, len);
                }
            }
            return file;
        } catch (Exception e) {
            throw new StorageException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The same chunked copy without cancellation. Failures become a RuntimeException naming the
     * absolute path, and the finally block closes the input even when opening the output fails.
     */
    @Override
    public final void writeStream(InputStream inputStream, File file) {
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to create file with with: file = [" + file.getAbsolutePath() + "]", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public final File getFileIn(String directoryName, String fileName) {
        String absolutePath = resolvePathIn(directoryName, fileName);
        return new File(absolutePath);
    }

    @Override
    public final File getFileAt(String filePath) {
        String absolutePath = resolvePath(filePath);
        return new File(absolutePath);
    }

    /**
     * Unlike getFileAt, the path is not resolved, so a relative path is taken against the process
     * working directory.
     */
    @Override
    public final File getFile(String filePath) {
        return new File(filePath);
    }

    @Override
    public final boolean exists2(String filePath) {
        String absolutePath = resolvePath(filePath);
        File file = new File(absolutePath);
        return file.exists();
    }

    @Override
    public final boolean deleteFileIn(String directoryName, String fileName) {
        String absolutePath = resolvePathIn(directoryName, fileName);
        return deletePath(absolutePath);
    }

    @Override
    public final boolean deletePath(String filePath) {
        File file = new File(filePath);
        return file.delete();
    }

    @Override
    @SneakyThrows
    public final void copyFile(String directoryName, String fileName, File sourceFile) {
        if (!sourceFile.isFile()) {
            return;
        }
        int length;
        try (FileInputStream input = new FileInputStream(sourceFile)) {
            // copy from one file to another file
            try (FileOutputStream output = new FileOutputStream(new File(resolvePathIn(directoryName, fileName)))) {

                byte[] buffer = new byte[1024];
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            }
        } catch (Exception e) {
            throw new StorageException(e);
        }
    }

    @Override
    public final void moveFile(String directoryName, String fileName, File sourceFile) {
        // Skips when the source already sits at the resolved destination path, because opening the
        // output first truncates the file and the copy would lose its content. The comparison is
        // on exact path strings. If copyFile throws, the delete is not reached and the source
        // stays.
        if (sourceFile.isFile() && !sourceFile.getPath().equals(resolvePathIn(directoryName, fileName))) {
            copyFile(directoryName, fileName, sourceFile);
            //noinspection ResultOfMethodCallIgnored
            sourceFile.delete();
        }
    }

    /**
     * Bytes are gathered in 1024-byte chunks and decoded as UTF-8, and an IOException becomes a
     * RuntimeException naming the path. This body itself returns a string or throws; it produces
     * no null.
     */
    @Override
    @Nullable
    public final String readText(String path) {
        try (InputStream inputStream = AppFileReader.openInputStream(((AndroidFileStorage) this).context, path)) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }

            byte[] data = result.toByteArray();
            return new String(data, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(Strings.concat("Failed to read file ", path), e);
        }
    }

    /**
     * The file stays in its own directory and only its name changes. For example, /a/b/x.txt with
     * newName y.txt becomes /a/b/y.txt. Failure returns renameTo's false instead of throwing.
     */
    @Override
    public final boolean renameFile(@NonNull File file, @NonNull String newName) {
        final File renamed = new File(file.getAbsoluteFile().getParentFile(), newName);
        return file.renameTo(renamed);
    }

    /**
     * Reads the whole file into memory as readText does, takes its 16-byte MD5 digest and returns
     * b2_2.X0 of it. Read failures and digest failures both surface as RuntimeException.
     */
    @Override
    public final String md5Hash(@NonNull String path) {
        final byte[] bytes;
        try (InputStream inputStream = AppFileReader.openInputStream(((AndroidFileStorage) this).context, path)) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            bytes = result.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(Strings.concat("Failed to read file ", path), e);
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);
            return b2_2.X0(digest);
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Recurses into subdirectories in listing order and appends every other entry. A missing
     * directory, or one for which listFiles returns null, is skipped silently.
     */
    public static void collectFiles(File dir, ArrayList<File> result) {
        if (!dir.exists()) {
            return;
        }

        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }

        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, result);
            } else {
                result.add(child);
            }
        }
    }

}
