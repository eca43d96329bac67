/*
 * Static helpers for the skill level WebView: configuring it, opening links outside it, fading it
 * and classifying URLs. setupWebView builds a SkillLevelWebViewClient around the given client and
 * installs it, and that client routes navigations to openLink and font requests through isFontFile
 * and ASSET_FONT_PATHS. LoadSettings carries the page URL, the mail address and the toolbar color
 * from setupWebView into that client. hideWebView sets the alpha to 0 and fadeInWebView brings it
 * back to 1, but both do nothing on API 28 (P), so there the view keeps its alpha.
 */
package co.sylavik.app.ui.screen.skilllevel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.ui.platform.b2_2
import browser.BrowserFallback
import androidx.browser.customtabs.CustomTabsIntent as CustomTabIntent
import app.animation.CustomTabsHelper
import app.ui.shared.DisplayUtils
import webview.PathWebViewClient

object WebViewUtils {
    /**
     * 30 dp converted to pixels once, when the object is first used.
     */
    val DEFAULT_DIMENSION = DisplayUtils.dpToPx(30)
    /**
     * Passed to AssetUtils.loadAssetResponse when intercepted font requests are served.
     */
    val ASSET_FONT_PATHS = arrayOf("file:///android_asset/fonts")

    data class LoadSettings(
        val fullUrl: String,
        val email: String,
        val uiColor: Int
    )

    fun openLink(
        url: String,
        uiColor: Int,
        activity: Activity,
        customTabActivityHelper: CustomTabsHelper,
        email: String
    ) {
        // A mailto link only supplies the subject and body; the recipient is always the email
        // argument, whatever address the link names.
        if (url.startsWith("mailto")) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.registerParameter("subject", UrlQuerySanitizer.getSpaceLegal())
            sanitizer.registerParameter("body", UrlQuerySanitizer.getUrlAndSpaceLegal())
            // Stripping "mailto:" leaves "address?query" for parseUrl, and %20 becomes +, which
            // the sanitizer decodes back to a space; for example "mailto:x?subject=Hi%20there"
            // yields the subject "Hi there".
            sanitizer.parseUrl(url.replace("mailto:", "").replace("%20", "+"))

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, sanitizer.getValue("subject"))
                putExtra(Intent.EXTRA_TEXT, sanitizer.getValue("body"))
            }

            // With no app to handle SENDTO, the link is dropped without any feedback.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }

        } else { // Custom tabs!
            // ORing with -0x1000000 (0xFF000000) forces full alpha; for example 0x00336699 becomes
            // 0xFF336699, so the toolbar color is never transparent.
            val opaqueUiColor = uiColor or -0x1000000
            val builder = CustomTabIntent.Builder()
            val bundle = Bundle()
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", opaqueUiColor)
            builder.defaultColorSchemeBundle = bundle
            // BrowserFallback is passed as the fallback for the custom tab request.
            customTabActivityHelper.openCustomTab(
                activity,
                builder.build(),
                Uri.parse(url),
                BrowserFallback()
            )
        }
    }

    fun fadeInWebView(webView: WebView) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            webView.animate().setStartDelay(100L).alpha(1.0f).start()
        }
    }

    fun hideWebView(webView: WebView) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            webView.alpha = 0.0f
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(
        activity: Activity,
        customTabActivityHelper: CustomTabsHelper,
        webView: WebView,
        webViewClient: PathWebViewClient.Client,
        loadSettings: LoadSettings
    ) {
        val skillLevelWebViewClient = SkillLevelWebViewClient(
            webViewClient,
            loadSettings,
            activity,
            customTabActivityHelper,
            loadSettings.fullUrl
        )
        // No cache mode plus clearCache(true), which also removes disk files, makes each load
        // fetch the HTML again.
        webView.settings.defaultTextEncodingName = "utf-8";
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        webView.settings.javaScriptEnabled = true
        // clear cache for HTML !
        webView.clearCache(true)
        webView.webChromeClient = WebChromeClient()
        // The WebView gets the wrapper's webViewClient property rather than the wrapper object
        // itself.
        webView.webViewClient = skillLevelWebViewClient.webViewClient
    }

    /** Loads the page again (the web screen's retry). */
    @JvmStatic
    fun reload(webView: WebView) {
        webView.reload()
    }

    fun isResourceUrl(url: String): Boolean {
        // Favicon, webclip and apple-touch-icon matches ignore case, so "Favicon.ico" also counts.
        return !b2_2.z0(url) || isFontFile(url) ||
            url.contains("favicon", true) ||
            url.contains("webclip", true) ||
            url.contains("apple-touch-icon", true)
    }

    fun isFontFile(url: String): Boolean {
        // getFileExtensionFromUrl drops the query and fragment, so ".../a.woff2?v=3" gives
        // "woff2"; the comparison below is case-sensitive, so "A.WOFF" does not match.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return (extension == "woff" || extension == "woff2" ||
                extension == "ttf" || extension == "svg" ||
                extension == "eot")
    }
}
