package retry

import android.webkit.WebView
import co.sylavik.shared.Ln

/** Met once the web view shows content (a page height above 0). */
class ViewRetryCondition(private val view: WebView) : () -> Boolean {
    override fun invoke(): Boolean = view.contentHeight > 0
}

/** Logs that the page at [path] still shows nothing after every check. */
class PathNotMetAction(private val path: String) : () -> Unit {
    override fun invoke() {
        Ln.e("WebViewIssue", "WebView is still empty after retries, path is $path")
    }
}

/** Loads the page at [path] into the web view again. */
class PathRetryAction(private val view: WebView, private val path: String) : () -> Unit {
    override fun invoke() {
        view.loadUrl(path)
    }
}
