/*
 * Shows a support web page in a WebView and links it to the app in both directions. When loading
 * of that page starts, the onPageStarted callback writes the user's non-time-based properties and
 * a platform name into a window.solvvyConfig JavaScript object. When the page finishes, the
 * onPageFinished callback defines window.solvvy.native handlers that forward to two Kotlin bridge
 * objects. Those bridge objects are registered before the first load and removed in onDestroy.
 * Page errors and the bridge callbacks all end the activity through finish().
 */
package co.sylavik.app.ui.screen.solvvy

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.binding2.ActivitySolvvyBinding as SolvvyActivityBinding
import app.injection.ActivityComponentFactory
import app.injection.AppComponent
import migration.AffectedUsersMigration as PlatformInfo

import co.sylavik.app.R
import co.sylavik.app.ui.screen.feedback.SupportNavigator
import co.sylavik.shared.Ln

import user.UserPropertyProvider

import java.util.stream.Collectors
import javax.inject.Inject

class SolvvyActivity : AppCompatActivity() {

    companion object {

        /**
         * The WebView callbacks compare against this exact string, so a URL with a query string, a
         * fragment or a redirected URL does not match.
         */
        val supportUrl by lazy {
            "https://cdn.solvvy.com/deflect/customization/example/support.html"
        }
    }

    @Inject
    lateinit var userPropertyProvider: UserPropertyProvider

    @Inject
    lateinit var supportNavigator: SupportNavigator

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the factory returns another component type.
        val appComponent = ActivityComponentFactory.from(applicationContext) as AppComponent
        appComponent.inject(this)
        val binding = SolvvyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tests the FLAG_DEBUGGABLE bit; a nonzero result means the app was built debuggable.
        val isDebugable = 0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)

        if (isDebugable) {
            // This is a static WebView setting, so it applies to every WebView in the process, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }

        webView = binding.webView
        // JavaScript must be on for the page itself and for the javascript: URLs loaded from the
        // callbacks below.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webChromeClient = ConsoleLogClient()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Only the support page gets the bridge script; other pages loaded later are left
                // alone.
                if (url == supportUrl) {
                    // The script first creates window.solvvy.native if missing, then replaces it
                    // outright. Each handle function calls the interface object injected under the
                    // name supportOptionHandler or exitHandler.
                    webView.loadUrl(
                        "javascript: window.solvvy = window.solvvy || {};" +
                            "window.solvvy.native = window.solvvy.native || {};" +
                            "window.solvvy.native = {" +
                            " " +
                            "androidSupportOptionHandler: {}," +
                            " androidExitHandler: {}" +
                            " };" +
                            "window.solvvy.native.androidSupportOptionHandler.handle = function(option, question) { " +
                            "supportOptionHandler.handleSupportOption(option, question);" +
                            " };" +
                            "window.solvvy.native.androidExitHandler.handle = function() {" +
                            " exitHandler.handleExit();" +
                            " };"
                    )
                }
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                if (url == supportUrl) {
                    // Because of type erasure, this cast only checks that the state is a Map, not
                    // its key or value types.
                    val properties = userPropertyProvider.propertyStore.state.value as Map<String, Any?>
                    // Keeps only keys accepted by isNotTimeBased and turns each value into a
                    // string. A null value becomes the text "null". Keys come from a key set, so
                    // toMap never sees a duplicate.
                    val userProperties = properties.keys
                        .stream()
                        .filter { userPropertyProvider.isNotTimeBased(it) }
                        .collect(
                            Collectors.toMap(
                                { key: String -> key },
                                { key: String -> properties[key].toString() }
                            )
                        )

                    // Must run before isIos is read.
                    PlatformInfo.ensureInitialized()
                    // Set after filtering, so it replaces any stored property named platform.
                    userProperties["platform"] = if (PlatformInfo.isIos) "ios" else "android"

                    // Values are escaped so they stay inside the quoted JavaScript string
                    val switchObjectToJavaScript =
                        userProperties.keys.joinToString(",\n") {
                            // For example, the value it's becomes it\'s, and a newline becomes the
                            // two characters \n.
                            val value = userProperties[it].toString()
                                .replace("\\", "\\\\")
                                .replace("'", "\\'")
                                .replace("\n", "\\n")
                                .replace("\r", "\\r")
                            "$it : '$value'"
                        }
                    // The || keeps an existing window.solvvyConfig, so this object is used only if
                    // the page has not defined one yet.
                    webView.loadUrl(
                        "javascript: window.solvvyConfig = window.solvvyConfig || { $switchObjectToJavaScript};" +
                            "window.solvvy = window.solvvy || {};"
                    )
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)

                val url = request.url.toString()
                val errorCode = error.errorCode
                Ln.w(
                    "SolvvyActivity",
                    "WebView network error %d for url: %s",
                    errorCode,
                    url
                )
                // Any error on the support page itself closes the screen. A DNS lookup failure
                // closes it whatever resource failed. Other subresource errors are only logged.
                if (url == supportUrl || errorCode == ERROR_HOST_LOOKUP) {
                    Toast.makeText(
                        this@SolvvyActivity,
                        R.string.card_internet_required_title,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Hides the failed page while the activity finishes.
                    webView.visibility = View.INVISIBLE
                    finish()
                }
            }
        }

        /**
         * Add a global handler for falling back to generic user support.
         */
        webView.addJavascriptInterface(SupportOptionHandler(), "supportOptionHandler")

        /**
         * Add a global handler for exiting the webview.
         */
        webView.addJavascriptInterface(ExitHandler(), "exitHandler")
        // Both interfaces are added before this first load, so the page can reach them. Their
        // names must match the ones used in the script injected at onPageFinished.
        webView.loadUrl(supportUrl)
        Ln.i("SolvvyActivity", "Loaded WebView with URL: %s", supportUrl)
    }

    override fun onDestroy() {
        // Unregisters the bridge objects before the activity is torn down.
        webView.removeJavascriptInterface("supportOptionHandler")
        webView.removeJavascriptInterface("exitHandler")
        super.onDestroy()
    }

    /**
     * Provides handler to handle when support is needed.
     */
    inner class SupportOptionHandler {
        /**
         * Without this annotation the method is not visible to JavaScript. WebView calls it on a
         * background thread, not the main thread.
         */
        @JavascriptInterface
        fun handleSupportOption(supportOption: String, userQuestion: String) {
            Ln.i(
                "SolvvyActivity",
                "fallback to generic user support. question: $userQuestion, option: $supportOption"
            )

            // Closes this screen, then opens the generic support screen from this activity as the
            // context.
            finish()
            supportNavigator.open(this@SolvvyActivity, false)
        }
    }

    /**
     * Provides handler to exit the webview
     */
    inner class ExitHandler {
        @JavascriptInterface
        fun handleExit() {
            Ln.i("SolvvyActivity", "EXIT HANDLER CALLED!")
            // Called from the page's exit handler; closes the activity.
            finish()
        }
    }

    /**
     * Sends page console output to the debug log. Returning true marks each message as handled.
     */
    class ConsoleLogClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Ln.d("SolvvyActivity", consoleMessage.message())
            return true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first steps through the WebView's history; only when there is none does the
        // activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
