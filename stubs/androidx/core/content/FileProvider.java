// Stand-in for androidx.core.content.FileProvider: content://authority/name/path for a file under a
// root its provider's android.support.FILE_PROVIDER_PATHS names (files-path, cache-path,
// external-files-path, external-cache-path), and the file opened for such a uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    /**
     * There is no attachInfo check here. The library throws SecurityException when the provider is
     * exported or does not grant uri permissions.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            // The first root in declaration order that contains the file wins. The library picks
            // the most specific, longest matching root.
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath();
                if (path.startsWith(rootPath + "/")) {
                    return new Uri.Builder().scheme("content").authority(authority).encodedPath(
                            Uri.encode(root.getKey()) + '/' + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static Map<String, File> roots(Context context, String authority) throws IOException {
        Map<String, File> roots = new LinkedHashMap<>();
        int paths = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .metaData.getInt("android.support.FILE_PROVIDER_PATHS");
        try (XmlResourceParser xml = context.getResources().getXml(paths)) {
            for (int type = xml.next(); type != XmlResourceParser.END_DOCUMENT; type = xml.next()) {
                // Only these four tags are read. The library also accepts root-path, external-path
                // and external-media-path.
                File base = type != XmlResourceParser.START_TAG ? null
                        : xml.getName().equals("files-path") ? context.getFilesDir()
                        : xml.getName().equals("cache-path") ? context.getCacheDir()
                        : xml.getName().equals("external-files-path") ? context.getExternalFilesDir(null)
                        : xml.getName().equals("external-cache-path") ? context.getExternalCacheDir() : null;
                if (base != null) {
                    String path = xml.getAttributeValue(null, "path");
                    roots.put(xml.getAttributeValue(null, "name"), path == null ? base : new File(base, path));
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int slash = path.indexOf('/', 1);
        File root;
        try {
            root = roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(1, slash)));
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        // The decoded path is opened without canonicalising it. The library throws
        // SecurityException when the resolved file lies outside its root.
        return ParcelFileDescriptor.open(new File(root, Uri.decode(path.substring(slash + 1))), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always null here. The library returns a cursor with the display name and size columns.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws here. The library deletes the file and returns 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }
}
