/*
 * Shows a web page in a WebView, taking its address from the "url" intent extra and filling in
 * keywords and user template values before loading it. onCreate reads the extras only on a fresh
 * start; on recreation the @State fields come back through the state saver instead. The page stays
 * transparent until revealWebView is first called, which, when sharing is on, has the page hand
 * its HTML back through HtmlSourceBridge. That HTML is what the share menu item packs into a deep
 * link, and the item is handled only once it has arrived.
 */
package co.sylavik.app.ui.screen.webview

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import app.binding2.ActivityWebviewBinding
import co.sylavik.app.R
import app.congrat.scenes.DeeplinkLauncherImpl as AndroidDeeplinkLauncher
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.deeplink.handler.InterceptingDeeplinkHandler
import co.sylavik.app.deeplink.handler.WebViewDeeplinkHandler
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.feedback.SupportNavigator
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import co.sylavik.shared.util.TemplateRenderer
import com.evernote.android.state.State
import app.storage2.FileStorage
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import javax.inject.Inject
import text.TextFormatter
import app.dailycheck2.ReminderManager
import app.storage.UserStorage
import app.ui.shared.ActivityUtils
import app.ui.shared.KeyboardUtils
import viewutils.ViewUtils
import web.ShareContent
import web.ShareUriBuilder
import webview.WebViewHelper
import webclient.PageLoadCallback
import webclient.WebViewClientHolder

class WebviewActivity : BaseActivity(), ActivityComponentProvider {

    @Inject
    lateinit var storage: FileStorage
    @Inject
    lateinit var keywordResolver: TextFormatter
    @Inject
    lateinit var supportNavigator: SupportNavigator
    @Inject
    lateinit var androidDeeplinkLauncher: AndroidDeeplinkLauncher
    @Inject
    lateinit var userStorage: UserStorage
    @Inject
    lateinit var reminderManager: ReminderManager
    @State
    var deepLinkOrigin: String? = null
    @Inject
    lateinit var webViewHelper: WebViewHelper
    @Inject
    lateinit var preferences: AnalyticsTracker

    @State
    var shouldShowShareButton: Boolean = false
    @State
    lateinit var url: String

    lateinit var binding: ActivityWebviewBinding
    lateinit var html: String
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    var deeplinkHandler: InterceptingDeeplinkHandler? = null

    private var pageLoaded: Boolean = false

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the activity reaches STARTED; the picked URIs go straight to fileChooserCallback.
     */
    private val fileChooserLauncher: ActivityResultLauncher<WebChromeClient.FileChooserParams> =
        registerForActivityResult(FileChooserContract(), ActivityResultCallback { uris: Array<Uri> ->
            fileChooserCallback!!.onReceiveValue(uris)
        })


    /**
     * Lazy, so the component is built and injection runs once, whichever of provideComponent or
     * setupActivityComponent reads it first.
     */
    private val activityComponent = lazy {
        ActivityComponentFactory.create(this).also {
            it.injectWebviewActivity(this)
        }
    }

    override fun getScreenName(): String {
        return "WebviewActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read only on a fresh launch; after recreation, url, shouldShowShareButton and
        // deepLinkOrigin come from the state saver.
        if (savedInstanceState == null) {
            var isUrlValid = false
            url = ActivityUtils.getDecodedExtra(intent, "url")
            if (!url.isEmpty()) {
                isUrlValid = true

                url = keywordResolver.resolveSomeKeywordsIn(url)
                if (intent.hasExtra("isShare")) {
                    // isShare arrives as a string, so "true" in any letter case gives true and any
                    // other text gives false.
                    shouldShowShareButton = intent.extras!!.getString("isShare")!!.toBoolean()
                }

                deepLinkOrigin = intent.getStringExtra("deepLinkOrigin")
            } else {
                RuntimeAssert.crashInDebug("WebView URL should be defined for each Webview invocation")
            }

            // An empty url ends the screen with RESULT_NONE.
            if (!isUrlValid) {
                setResult(RESULT_NONE)
                finish()
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)


        // Only an origin of exactly "EditorialFragment" turns landing back off; a null or any
        // other origin leaves it on.
        val isLandingBackToCourse = "EditorialFragment" != deepLinkOrigin
        deeplinkHandler = WebViewDeeplinkHandler(this, reminderManager, isLandingBackToCourse)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_shadow)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle("")
        }
        // Template rendering runs on every onCreate, including on a url restored from saved state.
        url = TemplateRenderer.render(userStorage, url)


        if (shouldShowShareButton) {
            // The bridge is added only when sharing is on, so page scripts can call process() as
            // window.webViewHtmlSource.
            binding.webview.addJavascriptInterface(HtmlSourceBridge(), "webViewHtmlSource")
        }

        KeyboardUtils(binding.container, this)

        // Both views start fully transparent; revealWebView later fades the web view in.
        binding.webview.alpha = 0f
        binding.progressView.progressView.alpha = 0f
        binding.webview.webViewClient = WebViewClientHolder(this, url).webViewClient


        // loadPage is told whether url names an existing directory in storage.
        webViewHelper.loadPage(storage.directoryExists(url), binding.webview, binding.spinnerProgress, PageLoadCallback(this))
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true

        Ln.v("WebviewActivity", "Opening URL in WebView: %s", url)
        webViewHelper.loadUrl(binding.webview, url)

        binding.progressView.retry.setOnClickListener { binding.webview.reload() }
        ViewUtils.applyStatusBarInset(binding.root, binding.statusBar)

    }

    fun revealWebView() {
        // The pageLoaded flag means the fade-in and the HTML request happen only on the first
        // call, however often this is invoked.
        if (!pageLoaded) {
            pageLoaded = true
            binding.progressView.progressView.alpha = 0f
            binding.spinnerProgress.visibility = View.INVISIBLE
            binding.webview.animate().setStartDelay(100).alpha(1f).start()

            if (shouldShowShareButton) {
                // The javascript: URL runs inside the loaded page and passes the innerHTML of its
                // first html element to HtmlSourceBridge.process.
                webViewHelper.loadUrl(
                    binding.webview,
                    "javascript:" + "window.webViewHtmlSource.process(document.getElementsByTagName('html')[0].innerHTML);"
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.webview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until the page has sent its HTML, html is uninitialized, so a share tap falls through to
        // the superclass.
        if (item.itemId == R.id.action_share && ::html.isInitialized) {
            val contentToShare = ShareContent(
                html,
                url,
                getString(R.string.share_webview_fallback_title),
                screenName
            )
            val deeplinkUri = ShareUriBuilder(contentToShare).build()
            // When the builder yields no URI nothing is launched, but the tap still counts as
            // handled.
            if (deeplinkUri.isPresent) {
                androidDeeplinkLauncher.launchDeeplink(deeplinkUri.get())
            }

            return true

        }
        return super.onOptionsItemSelected(item)
    }


    override fun provideComponent(): Any? {
        return activityComponent.value
    }

    /**
     * Reading the lazy value forces the component to be built and this activity to be injected.
     */
    override fun setupActivityComponent() {
        activityComponent.value
    }

    /**
     * Only the url extra is set, so isShare is absent and the share button stays off.
     */
    object IntentFactory {
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    /**
     * Of these deep link routes, only terms supplies a url extra.
     */
    object SilentDeepLinkIntents {
        //region DEEP LINKS
        @JvmStatic
        @AppDeepLink("webview")
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, WebviewActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
        }

        @JvmStatic
        @AppDeepLink("webview/internal")
        fun getDeepLinkInternalIntent(context: Context): Intent {
            return Intent(context, WebviewActivity::class.java)
        }

        @JvmStatic
        @AppDeepLink("terms")
        fun getDeepLinkTerms(context: Context): Intent {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", context.getString(R.string.terms_and_privacy_url))
            return intent
        }
    }

    internal class FileChooserContract :
        ActivityResultContract<WebChromeClient.FileChooserParams, Array<Uri>>() {
        override fun createIntent(
            context: Context,
            input: WebChromeClient.FileChooserParams
        ): Intent {
            // The picker ignores the FileChooserParams it is given and offers any openable file.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri> {
            val result: Uri? = intent?.getData()

            // Returns an empty array when the user cancels or no data comes back; otherwise a
            // single Uri.
            return if (resultCode == Activity.RESULT_OK && result != null) arrayOf<Uri>(result) else arrayOf()
        }
    }

    inner class HtmlSourceBridge {
        @JavascriptInterface
        fun process(html: String) {
            this@WebviewActivity.html = html

            // JavascriptInterface methods run on a WebView background thread, so the menu refresh
            // is posted to the main looper.
            Handler(Looper.getMainLooper()).post { invalidateOptionsMenu() }
        }
    }

    companion object {
        /**
         * 0 has the same value as Activity.RESULT_CANCELED.
         */
        private val RESULT_NONE = 0
    }
}
