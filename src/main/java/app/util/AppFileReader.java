package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import assets.AssetPaths;

/** Opens and reads the app's files: bundled assets, cached files and content URIs alike. */
public final class AppFileReader {

    private AppFileReader() {
    }

    /**
     * A stream over the file a path names: file:///android_asset/... is a bundled asset,
     * content:// and android.resource:// go through the content resolver, file:// and plain
     * paths are files on disk.
     */
    public static InputStream openInputStream(Context context, String path) throws IOException {
        if (path.startsWith(AssetPaths.ASSET_ROOT)) {
            return context.getAssets().open(path.substring(AssetPaths.ASSET_ROOT.length()));
        }
        if (path.startsWith("content://") || path.startsWith("android.resource://")) {
            InputStream stream = context.getContentResolver().openInputStream(Uri.parse(path));
            if (stream == null) {
                throw new IOException("Cannot open " + path);
            }
            return stream;
        }
        return new FileInputStream(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    /**
     * The text of a bundled asset, given as file:///android_asset/... or by its asset path, or of a
     * file the content sync downloaded (file://..., as AssetPaths resolves it).
     */
    public static String readAsset(AssetManager assets, String uri) throws IOException {
        if (uri.startsWith("file://") && !uri.startsWith(AssetPaths.ASSET_ROOT)) {
            return toResult(new FileInputStream(uri.substring("file://".length())));
        }
        String path = uri.startsWith(AssetPaths.ASSET_ROOT) ? uri.substring(AssetPaths.ASSET_ROOT.length()) : uri;
        return toResult(assets.open(path));
    }

    /** The whole text of a stream, read as UTF-8; the stream is closed afterwards. */
    public static String toResult(InputStream stream) throws IOException {
        try (InputStream input = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, length);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A web page's font served from the app's bundled copy: the file the url names (its last path
     * segment) looked up in each of the asset folders in turn; null when no folder has it, so the
     * page loads the font itself.
     */
    public static WebResourceResponse loadCachedFont(Context context, String url, String[] fontPaths) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        for (String folder : fontPaths) {
            try {
                return new WebResourceResponse(mimeType, null, context.getAssets().open(folder + "/" + name));
            } catch (IOException e) {
                // not in this folder
            }
        }
        return null;
    }

    /** Page text with its line endings made plain \n; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.replace("\r\n", "\n").replace('\r', '\n');
    }
}
