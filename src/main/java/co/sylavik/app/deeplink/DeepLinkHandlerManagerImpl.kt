package co.sylavik.app.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.b2_2
import co.sylavik.shared.Ln
import co.sylavik.shared.config.share.model.UtmParams
import co.sylavik.shared.data.source.remote.ApiException
import co.sylavik.shared.util.CollectionUtils
import com.google.android.gms.common.internal.p_2
import deeplinks.DeepLinkHandlerManager
import download.DownloadApi
import app.storage2.FileStorage
import app.task.Task2
import app.task.TaskCompletionSource2
import java.io.File
import java.io.FileInputStream
import java.util.Optional
import y90.c_2
import y90.d_2
import y90.e_2
import y90.f_2
import y90.g_2
import y90.h_2

/**
 * fileStorage supplies the cache directory and the stream copy for local files; downloadApi
 * fetches remote images into that same directory.
 */
class DeepLinkHandlerManagerImpl(
        private val fileStorage: FileStorage,
        private val downloadApi: DownloadApi
) : DeepLinkHandlerManager {

    /**
     * The domain and API-key checks throw synchronously to the caller, while the short-link
     * request itself reports success or failure only through the returned task, which completes
     * inside the listener below.
     */
    override fun buildFirebaseDynamicLink(params: DeepLinkHandlerManager.DeepLinkParams): Task2<String> {
        val taskCompletionSource = TaskCompletionSource2<String>()
        val link = Uri.parse(params.campaign())
        val builder = h_2.c().a()
        builder.c.putParcelable("link", link)
        // The guard throws IllegalArgumentException unless the fixed domain string matches one of
        // the two host patterns, so nothing below runs when it fails.
        if (!"links.example".matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$"))
                && !"links.example".matches(Regex("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$"))) {
            throw IllegalArgumentException("Use setDomainUriPrefix() instead, setDynamicLinkDomain() is only applicable for *.page.link and *.app.goo.gl domains.")
        }
        val builderParameters = builder.b
        builderParameters.putString("domain", "links.example")
        builderParameters.putString("domainUriPrefix", "https://" + "links.example")
        val androidParameters = buildAndroidParameters(params.trackerLink()).a
        val dynamicLinkBundle = builder.c
        // Each helper adds a separate set of keys to the bundle held in builder.c. Bundle.putAll
        // overwrites equal keys, but the shown helpers use distinct keys, so the order of these
        // merges does not change the result.
        dynamicLinkBundle.putAll(androidParameters)
        val iosParameters = buildIosParameters(params.trackerLink())
        dynamicLinkBundle.putAll(iosParameters.a)
        val navigationInfoParameters = buildNavigationInfo(params.trackerLink())
        dynamicLinkBundle.putAll(navigationInfoParameters.a)
        val gaParameters = buildGoogleAnalyticsParameters(params.utmParams())
        dynamicLinkBundle.putAll(gaParameters.a)
        val itunesParameters = buildItunesConnectAnalyticsParameters(params.utmParams())
        dynamicLinkBundle.putAll(itunesParameters.a)
        val metaParameters = buildSocialMetaTagParameters(params)
        dynamicLinkBundle.putAll(metaParameters.a)
        z90.e_2.d(builderParameters)
        z90.e_2.d(builderParameters)
        var longDynamicLink = builderParameters.getParcelable<Uri>("dynamicLink")
        if (longDynamicLink == null) {
            val baseLink = Uri.Builder()
            val domainUriPrefixString = builderParameters.getString("domainUriPrefix")
            p_2.i(domainUriPrefixString)
            val domainUriPrefix = Uri.parse(domainUriPrefixString)
            baseLink.scheme(domainUriPrefix.scheme)
            baseLink.authority(domainUriPrefix.authority)
            baseLink.path(domainUriPrefix.path)

            val query = builderParameters.getBundle("parameters")
            if (query != null) {
                for (key in query.keySet()) {
                    val param = query.get(key)
                    if (param != null) {
                        baseLink.appendQueryParameter(key, param.toString())
                    }
                }
            }
            longDynamicLink = baseLink.build()
        }
        // longDynamicLink is non-null here because it was either read or built in the branch
        // above.
        val finalUri = appendDesktopFallbackLinkIfNeeded(params.desktopFallbackLink(), longDynamicLink!!)
        val shortLinkBuilder = h_2.c().a()
        shortLinkBuilder.b.putParcelable("dynamicLink", finalUri)
        val shortLinkParameters = shortLinkBuilder.b
        // A short-link request needs an "apiKey" entry in the fresh builder's bundle; without it
        // the call throws instead of returning a task.
        if (shortLinkParameters.getString("apiKey") == null) {
            throw IllegalArgumentException("Missing API key. Set with setApiKey().")
        }
        shortLinkParameters.putInt("suffix", 2)
        val shortDynamicLink = shortLinkBuilder.a
        z90.e_2.d(shortLinkParameters)
        val request = z90.e_2.c_2(shortLinkParameters)
        // On success the task resolves with the string form of the request's result. On failure
        // the error is logged and the same exception is passed to the task, so callers see the
        // original cause.
        shortDynamicLink.a.doWrite(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                taskCompletionSource.setResult((task.result!! as y90.j_2).e().toString())
            } else {
                Ln.e(TAG, task.exception, "buildFirebaseDynamicLink: Failed to build short dynamic link with error:")
                taskCompletionSource.setError(task.exception!!)
            }
        }
        return taskCompletionSource.task
    }

    private fun buildAndroidParameters(trackerLink: Optional<String>): y90.a_2 {
        val parametersBundle = Bundle()
        parametersBundle.putString("apn", "com.example.app")
        parametersBundle.putInt("amv", 35000)
        // The fallback key is written only when a tracker link is present; otherwise the bundle
        // carries just the two fixed entries.
        if (trackerLink.isPresent) {
            parametersBundle.putParcelable("afl", Uri.parse(trackerLink.get()))
        }
        return y90.a_2(parametersBundle)
    }

    private fun buildGoogleAnalyticsParameters(utmParams: UtmParams): c_2 {
        val parametersBundle = Bundle()
        // Each UTM field is copied under its own key only when b2_2.t0 accepts it, so rejected
        // fields add nothing to the merged link bundle.
        if (b2_2.t0(utmParams.utmContent())) {
            parametersBundle.putString("utm_content", utmParams.utmContent()!!)
        }
        if (b2_2.t0(utmParams.utmMedium())) {
            parametersBundle.putString("utm_medium", utmParams.utmMedium()!!)
        }
        if (b2_2.t0(utmParams.utmSource())) {
            parametersBundle.putString("utm_source", utmParams.utmSource()!!)
        }
        if (b2_2.t0(utmParams.utmCampaign())) {
            parametersBundle.putString("utm_campaign", utmParams.utmCampaign()!!)
        }
        if (b2_2.t0(utmParams.utmTerm())) {
            parametersBundle.putString("utm_term", utmParams.utmTerm()!!)
        }
        return c_2(parametersBundle)
    }

    private fun buildIosParameters(trackerLink: Optional<String>): d_2 {
        val parametersBundle = Bundle()
        parametersBundle.putString("ibi", "com.example.app")

        parametersBundle.putString("isi", "")
        parametersBundle.putString("imv", "1.10.0")
        // As on Android, the tracker link is parsed into a Uri and added only when present.
        if (trackerLink.isPresent) {
            parametersBundle.putParcelable("ifl", Uri.parse(trackerLink.get()))
        }

        return d_2(parametersBundle)
    }

    private fun buildItunesConnectAnalyticsParameters(utmParams: UtmParams): e_2 {
        val parametersBundle = Bundle()
        parametersBundle.putString("pt", "YOUR_PROVIDER_TOKEN")

        // Only the UTM source is reused here, under "ct"; the other UTM fields go only to the
        // analytics bundle above.
        if (b2_2.t0(utmParams.utmSource())) {
            parametersBundle.putString("ct", utmParams.utmSource()!!)
        }

        return e_2(parametersBundle)
    }

    private fun buildNavigationInfo(trackerLink: Optional<String>): f_2 {
        val parametersBundle = Bundle()
        // With no tracker link this returns an empty bundle, which the caller's putAll merges as a
        // no-op.
        if (trackerLink.isPresent) {
            parametersBundle.putInt("efr", 1)
        }
        return f_2(parametersBundle)
    }

    private fun appendDesktopFallbackLinkIfNeeded(desktopFallbackLink: Optional<String>, dynamicLink: Uri): Uri {
        if (desktopFallbackLink.isPresent) {
            return Uri.parse(dynamicLink.toString()).buildUpon().appendQueryParameter("ofl", desktopFallbackLink.get()).build()
        }
        return dynamicLink
    }

    private fun buildSocialMetaTagParameters(params: DeepLinkHandlerManager.DeepLinkParams): g_2 {
        val parametersBundle = Bundle()
        // Package name, title and link map to "st", "sd" and "si"; the link is stored as a parsed
        // Uri, not as a string.
        if (b2_2.t0(params.packageName())) {
            parametersBundle.putString("st", params.packageName()!!)
        }
        if (b2_2.t0(params.title())) {
            parametersBundle.putString("sd", params.title()!!)
        }
        if (b2_2.t0(params.link())) {
            parametersBundle.putParcelable("si", Uri.parse(params.link()!!))
        }

        return g_2(parametersBundle)
    }

    @Throws(ApiException::class)
    override fun downloadImage(url: String?): Optional<String> {
        // Null or rejected URLs give an empty Optional without touching storage. A download whose
        // result has a null path also yields empty, through ofNullable.
        return if (url == null || !b2_2.C0(url)) {
            Optional.empty()
        } else if (url.startsWith("file://")) {
            Optional.of(copyToCacheIfNeeded(url))
        } else {
            Optional.ofNullable(downloadApi.download(url, fileStorage.cacheDirectory.path).path)
        }
    }

    /**
     * Copies a local file into the cache directory unless a file with the same name is already there.
     */
    private fun copyToCacheIfNeeded(filePath: String): String {
        // Whether the file already exists is judged by file name alone, so a different source with
        // the same name returns the existing cached file without copying.
        val destFile = File(fileStorage.cacheDirectory.path + "/" + CollectionUtils.fileName(filePath))
        if (!destFile.exists()) {
            val encodedPath = Uri.parse(filePath).path!!
            val srcFile = File(encodedPath)
            fileStorage.writeStream(FileInputStream(srcFile), destFile)
        }
        return destFile.path
    }

    companion object {
        private const val TAG = "DeepLinkHandlerManagerImpl"
    }

}
