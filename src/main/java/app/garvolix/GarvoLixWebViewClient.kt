/*
 * Drives the fragment's WebView: font requests are answered from the app's font cache, favicon
 * requests get an empty image response, and every navigation goes either to the deep link handler
 * or to a custom tab. When a page finishes, it marks the binding loaded. If the view model has
 * button text and a deep link, it animates the floating container in, and
 * PaddingTransitionListener then pads the scroll view and calls displayPermanentlyButton.
 */
package app.garvolix

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import browser.BrowserFallback
import app.util.AppFileReader
import app.webview.BaseWebViewClient
import co.sylavik.app.R
import co.sylavik.shared.Ln
import p5.c_2

class GarvoLixWebViewClient constructor(
    val fragment: GarvoLixFragment,
    title: String
) :
    BaseWebViewClient(title, true) {
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        Ln.i("GarvoLixFragment", "Intercepting URL loading: url: %s, extension: %s", url, extension)

        var cachedFont: WebResourceResponse? = null
        // Only these extensions are looked up in the font cache. Any other request leaves
        // cachedFont null, and returning null lets the WebView load the resource normally.
        if (extension == "woff"
            || extension == "woff2"
            || extension == "ttf"
            || extension == "svg"
            || extension == "eot") {
            fragment.activity?.let { activity ->
                val path = AppFileReader.loadCachedFont(activity, url!!, GarvoLixFragment.FONT_PATHS)
                cachedFont = path
            }
        }

        // Checked before the font result is returned, so a favicon request always gets an empty
        // image/png response with no data stream.
        if (url!!.lowercase().contains("/favicon.ico")) {
            return WebResourceResponse("image/png", null, null)
        }

        val sublog = Ln.ifNull(cachedFont)
        sublog.w("GarvoLixFragment", "Trying to load a non cached Url [".plus(url).plus("]"))
        return cachedFont
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        // Links the deep link handler doesn't process open in a custom tab.
        if (!fragment.deeplinkHandler.process(url)) {
            val clean_url = if (url.contains("http://") or url.contains("https://"))
                url
            else
                url.replace(fragment.pageTitle, "http://")
            CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(
                    fragment.context!!,
                    R.color.amaranth)
                )
                .build()
                .apply {
                    fragment.localeHelper.openCustomTab(
                        fragment.activity,
                        this,
                        Uri.parse(clean_url),
                        BrowserFallback()
                    )
                }
        }
        // Returning true on every path stops the WebView from loading the URL itself.
        return true
    }


    override fun onPageFinished(view: WebView, url: String?) {
        Ln.i("GarvoLixFragment", "onPageFinished")
        fragment.binding.animate = fragment.animate
        fragment.binding.loaded = true
        fragment.binding.executePendingBindings()
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val layout = fragment.binding.mContainer
            val box: () -> Unit =
                { fragment.displayPermanentlyButton() }
            val scrollView = fragment.binding.mObservableScrollView

            if (viewModel.floatingButtonText.isNotBlank() && viewModel.floatingDeepLink.isNotBlank()) {
                AutoTransition()
                    .also { transition ->
                        transition.addListener(PaddingTransitionListener(scrollView, layout, box))
                        // Zero or negative delays fall back to 500 ms; a delay of 300 gives a 300
                        // ms transition.
                        transition.duration = viewModel.floatingButtonDelay.toLong().takeIf { it > 0 } ?: 500L
                        transition.interpolator = c_2()
                        // Must run before the visibility change so the transition captures the
                        // hidden state and animates the container to visible.
                        TransitionManager.beginDelayedTransition(layout.rootView as ViewGroup, transition)
                        layout.visibility = View.VISIBLE
                    }
            }
        } else {
            Ln.e("GarvoLixFragment", "lastSetViewModel should be set at the time of showing " +
                    "floating button")
        }
    }
}
