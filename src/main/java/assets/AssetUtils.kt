package assets

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import co.sylavik.shared.Ln
import java.io.File
import java.io.IOException

/**
 * Local content for the skill level web views: whether a page path can be loaded, and font files
 * served from the app's assets.
 */
object AssetUtils {

    private const val ASSET_PREFIX = "file:///android_asset/"
    private const val FILE_PREFIX = "file://"

    /** A bundled asset that exists, or a local file that exists. */
    @JvmStatic
    fun isValidPath(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        if (path.startsWith(ASSET_PREFIX)) {
            return try {
                context.assets.open(path.removePrefix(ASSET_PREFIX)).close()
                true
            } catch (e: IOException) {
                false
            }
        }
        return File(path.removePrefix(FILE_PREFIX)).exists()
    }

    /**
     * The response for the url's file name found under one of the asset folders (given as
     * file:///android_asset/ paths), or null when none holds it.
     */
    @JvmStatic
    fun loadAssetResponse(context: Context, url: String, assetFolders: Array<String>): WebResourceResponse? {
        val fileName = url.substringAfterLast('/').substringBefore('?')
        if (fileName.isEmpty()) return null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "font/$extension"
        for (folder in assetFolders) {
            val assetPath = folder.removePrefix(ASSET_PREFIX).trimEnd('/') + "/" + fileName
            try {
                return WebResourceResponse(mimeType, null, context.assets.open(assetPath))
            } catch (e: IOException) {
                Ln.d("AssetUtils", "No asset %s", assetPath)
            }
        }
        return null
    }
}
