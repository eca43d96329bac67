package app.storage2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.sylavik.shared.storage.StorageException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cancellation.CancellationHandle;

/**
 * Paths are either absolute or relative to storage, which resolvePath and resolvePathIn turn into
 * absolute paths.
 */
public interface FileStorage {

    void writeBytes(
            String directoryName,
            String fileName,
            byte[] bytes
    );

    void writeText(
            String directoryName,
            String fileName,
            String content
    );

    /**
     * Turns a storage-relative path into an absolute path on the device.
     */
    String resolvePath(@NonNull String directoryName) ;

    /**
     * Builds the absolute path of fileName inside directoryName.
     */
    String resolvePathIn(
            String directoryName,
            String fileName
    );

    void writeLog(InputStream inputStream, String filename);

    void writeStream(InputStream inputStream, File file);

    /**
     * Writes into the cache directory and always closes the input stream; it throws
     * StorageException on failure or cancellation.
     */
    File saveStream(final InputStream inputStream, String filebaseName, CancellationHandle cancellationSignal) throws StorageException;

    File getFileIn(
            String directoryName,
            String fileName
    );

    /**
     * Unlike getFile, the path is resolved against storage first.
     */
    File getFileAt(String filePath);

    File getFile(String filePath);

    boolean exists2(String filePath);

    boolean deleteFileIn(
            String directoryName,
            String fileName
    );

    boolean deletePath(String filePath);

    void copyFile(String directoryName, String fileName, File sourceFile);

    File getCacheDirectory();

    File getRootDirectory();

    @Nullable
    InputStream openStream(String fileName) throws IOException;

    @Nullable
    String readText(String path);

    /**
     * Rename a file
     *
     * @param file    File object
     * @param newName a new name that's gonna the file has
     * @return true if the renaming succeeded, else false
     */
    boolean renameFile(@NonNull File file, @NonNull String newName);

    boolean isDirectory(String name);

    /**
     * Throws if the directory already exists instead of reusing it.
     */
    boolean createDirectory2(String path);

    boolean directoryExists(String path);

    void deleteAll(List<String> path);

    @Nullable
    String md5Hash(@NonNull String path);

    /**
     * Returns the result of deleting the weekly reports directory.
     */
    boolean clearWeeklyReports();

    /**
     * Copies the source file into the logs directory.
     *
     * @param destinationFolder name the copy gets in the logs directory
     * @param sourceFile        your source file
     * @throws IOException IOException
     */
    void importFile(@NonNull String destinationFolder, @NonNull File sourceFile) throws IOException;

    /**
     * Moves the file into the given directory under the given name.
     *
     * @param dirName  directory to the file
     * @param fileName name of the file
     */
    void moveFile(@NonNull String dirName, @NonNull String fileName, @NonNull File destination);

    boolean isEmptyDirectory(String path);

    /**
     * The list holds only regular files, collected recursively.
     */
    ArrayList listFiles(String name);

    /**
     * The page with a style block put before its head's end (or in front), declaring a font-face
     * for each font file found in the given font folders under baseUrl, named after the file.
     * Content that names a stored directory is first replaced by the text of the .html page in it,
     * content that names a stored file (a fetched page's cached copy) by that file's text.
     * Folders not held in this storage (such as the app assets) add nothing.
     */
    default String loadCSSFonts(String baseUrl, String content, List<String> fontPaths) {
        String html = content;
        if (directoryExists(content)) {
            html = "";
            for (Object entry : listFiles(content)) {
                File file = (File) entry;
                if (file.getName().endsWith(".html")) {
                    String text = readText(file.getPath());
                    html = text != null ? text : "";
                    break;
                }
            }
        } else if (exists2(content)) {
            String text = readText(resolvePath(content));
            html = text != null ? text : "";
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        StringBuilder css = new StringBuilder();
        for (String fontPath : fontPaths) {
            if (!directoryExists(base + fontPath)) continue;
            for (Object entry : listFiles(base + fontPath)) {
                String name = ((File) entry).getName();
                int dot = name.lastIndexOf('.');
                css.append("@font-face { font-family: '").append(dot > 0 ? name.substring(0, dot) : name)
                        .append("'; src: url('").append(fontPath).append('/').append(name).append("'); }\n");
            }
        }
        if (css.length() == 0) return html;
        String style = "<style>" + css + "</style>";
        int headEnd = html.indexOf("</head>");
        return headEnd >= 0 ? html.substring(0, headEnd) + style + html.substring(headEnd) : style + html;
    }

}
