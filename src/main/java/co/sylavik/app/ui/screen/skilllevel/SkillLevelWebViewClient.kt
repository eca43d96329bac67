/*
 * Wraps another WebViewClient for the skill level page, adding a post-load check, external link
 * handling and font serving from app assets. Each override defers to delegate in its own way:
 * onPageFinished always after the path check, URL loading first, and request interception not at
 * all. The LoadSettings given at construction supply the checked URL, the toolbar color and the
 * mail address these overrides use.
 */
package co.sylavik.app.ui.screen.skilllevel

import android.app.Activity
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.b2_2
import assets.AssetUtils
import co.sylavik.app.ui.screen.skilllevel.WebViewUtils.LoadSettings
import co.sylavik.shared.Ln
import app.animation.CustomTabsHelper
import retry.PathNotMetAction
import retry.PathRetryAction
import retry.ViewRetryCondition
import util.RetryOperation
import util.RetryWorker
import webview.PathWebViewClient

class SkillLevelWebViewClient(
    private val delegate: WebViewClient,
    private val loadSettings: LoadSettings,
    private val activity: Activity,
    private val customTabsHelper: CustomTabsHelper,
    path: String
) : PathWebViewClient(path, 2) {
    /**
     * When the page is finished and its path is valid, a retry worker checks the view
     * up to 10 times, every 500 millis; an invalid path is logged.
     */
    override fun onPageFinishedWithPathCheck(view: WebView, url: String) {
        val path = loadSettings.fullUrl
        // The check uses loadSettings.fullUrl, the page this client was set up for, not the url
        // that just finished.
        if (b2_2.z0(path) || AssetUtils.isValidPath(view.context, path)) {
            val retryWorker = RetryWorker(
                RetryOperation,
                ViewRetryCondition(view),
                10,
                500L,
                PathNotMetAction(path),
                PathRetryAction(view, path)
            )
            // Posting hands the first attempt to the worker's handler instead of running it inside
            // this callback.
            retryWorker.handler.post(retryWorker.retryRunnable)
        } else {
            Ln.e("WebViewIssue", "WebView path is not valid, path is $path")
        }
        // The delegate is notified in both branches, always after the check.
        delegate.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // When the delegate handles the URL it stops here; otherwise every URL is sent to
        // openLink.
        return delegate.shouldOverrideUrlLoading(view, url) ||
            run {
                WebViewUtils.openLink(
                    url,
                    loadSettings.uiColor,
                    activity,
                    customTabsHelper,
                    loadSettings.email
                )
                // Returning true keeps the WebView from loading the URL itself.
                true
            }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        // Only font URLs are looked up in the asset font paths.
        val response = if (WebViewUtils.isFontFile(url)) {
            AssetUtils.loadAssetResponse(activity, url, WebViewUtils.ASSET_FONT_PATHS)
        } else {
            null
        }
        // A null response, for every non-font URL or any font the asset lookup gives null for,
        // lets the WebView fetch it normally; Ln.ifNull is given that response for the warning.
        Ln.ifNull(response).w("WebViewClient", "Trying to load a non cached Url [$url]")
        return response
    }
}
