/*
 * Shows a web page as one step of an onboarding or upsell flow, configured entirely by the
 * argument bundle that Factory builds. onCreate injects the presenter and helpers, then
 * onCreateView attaches this fragment to the presenter, sets up the WebView, toolbar and close
 * button, and starts loadInitialUrl. The presenter answers through the overridden view callbacks:
 * loadUrl, showError, hideLoading, onPurchaseSuccess, onSkip and showStreak. A purchase, or a
 * RESULT_OK from the login screen, ends the step by notifying an OnboardingListener host or by
 * finishing the activity with RESULT_OK. attachView in onCreateView is paired with detachView in
 * onDestroy.
 */
package co.sylavik.app.ui.screen.webview

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.f_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.b2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.data.OnboardingStepWebView
import co.sylavik.shared.util.RuntimeAssert
import com.squareup.picasso.Picasso
import app.binding2.FragmentPayWebviewBinding
import app.ui.dispatch.ContinuationAdapter
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory as ActivityInjection
import javax.inject.Inject
import onboarding.OnboardingFragment.BackConfirmation as Continuation
import onboarding.OnboardingFragment
import onboarding.OnboardingListener
import payweb.PayWebPresenterBase
import payweb.PayWebView
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import app.ui.shared.KeyboardUtils
import app.streak.StreakView
import browser.BrowserUtils
import web.BackPressHandler
import web.PayWebClientFactory
import web.ScrollChangeListener
import webview.WebViewHelper

class PayWebFragment : BaseFragment(),
    PayWebView,
    OnboardingFragment,
    BackPressHandler,
    StreakView {

    companion object {
        @JvmField val SPACING = DisplayUtils.dpToPx(4)
    }

    /**
     * Each argument is read on first access and then cached, and requireArguments throws if no
     * bundle was set. The keys match the ones written in Factory. A missing boolean reads as false
     * and a missing string as null, so instances from newWebInstance have fromDeepLink false and
     * plan and toolbarColor null.
     */
    private val urlArg by lazy { requireArguments().getString("url") }
    private val planArg by lazy { requireArguments().getString("plan") }
    private val moduleArg by lazy { requireArguments().getString("module") }
    private val hideToolbarArg by lazy { requireArguments().getBoolean("hideToolbar") }
    private val toolbarColorArg by lazy { requireArguments().getString("toolbarColor") }
    private val hideCloseArg by lazy { requireArguments().getBoolean("hideClose") }
    private val isPayWebArg by lazy { requireArguments().getBoolean("isPayWeb") }
    private val fromDeepLinkArg by lazy { requireArguments().getBoolean("fromDeepLink") }

    @Inject
    lateinit var presenter: PayWebPresenterBase
    @Inject
    lateinit var webViewHelper: WebViewHelper
    @Inject
    var picasso: Picasso? = null
    @Inject
    lateinit var pageAnalytics: AnalyticsTracker

    lateinit var binding: FragmentPayWebviewBinding

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. Only RESULT_OK ends the step; any other result code leaves the
     * screen as it is.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> onPurchaseSuccess()
                else -> {}
            }
        }

    /**
     * Set to true only by showWebView.
     */
    var webViewShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onCreateView uses presenter and webViewHelper. The
        // child component is built around a ContinuationAdapter that wraps this fragment.
        val component = (ActivityInjection.from(activity) as ActivityComponent).plus(
            ContinuationAdapter(
                this
            )
        )
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Attached before the first load because loadInitialUrl, at the end of this method, leads
        // the presenter to call back into this view, for example through loadUrl.
        presenter.attachView(this)
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pay_webview,
            container,
            false,
            null
        )

        // When shown, both the close button and a back press route to presenter.onContinue.
        if (!hideCloseArg) {
            binding.close.visibility = View.VISIBLE
            binding.close.setOnClickListener({ _: View ->
                presenter.onContinue()
            })
        }

        // The loading overlay starts fully transparent, and showWebView later fades it in after a
        // 300 ms delay.
        binding.loadingLayout.loadingView.alpha = 0f
        val webViewCallback = PayWebClientFactory(this@PayWebFragment).client

        binding.webview.webViewClient = webViewCallback
        webViewHelper.configure(false, binding.webview, binding.spinnerProgress, null)
        // These settings are applied after webViewHelper.configure, so they take effect whatever
        // configure set before them.
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        if (hideToolbarArg) {
            binding.toolbar.visibility = View.GONE
            // Without the toolbar, pin the web view to the top of the parent
            val root =
                binding.root as ConstraintLayout
            // The current constraints are cloned, the top anchor of webViewParent is cleared, and
            // it is reconnected to the parent's top (id 0 is ConstraintSet.PARENT_ID), which
            // closes the gap left by the gone toolbar.
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            constraintSet.clear(R.id.webViewParent, ConstraintSet.TOP)
            constraintSet.connect(R.id.webViewParent, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            constraintSet.applyTo(root)
        } else {
            if (!hideToolbarArg) {
                binding.webview.setOnScrollChangeListener(
                    ScrollChangeListener(
                        this
                    )
                )
            }
            // Only a non-null toolbarColor recolors the toolbar. newWebInstance never sets one,
            // and it hides the toolbar anyway.
            if (toolbarColorArg != null) {
                ViewUtils.setBackgroundColor(
                    ColorUtils.parseColor(
                        Color.WHITE,
                        toolbarColorArg
                    ), binding.toolbar
                )
            }
        }
        // The retry button simply repeats the first load, with the same arguments.
        binding.loadingLayout.actionButton.setOnClickListener({ _: View ->
            loadInitialUrl()
        })
        loadInitialUrl()
        KeyboardUtils(binding.contentFrame, requireActivity())
        return binding.root
    }

    /**
     * There are three cases. Pay-web mode loads the upsell URL with plan, module and the deep-link
     * flag. Otherwise a url that passes the check loads as a purchase URL. Failing both, the code
     * crashes in debug builds and, in other builds, ends the step as if a purchase had succeeded,
     * so the flow moves on instead of stalling on an empty page.
     */
    fun loadInitialUrl() {
        if (isPayWebArg) {
            presenter.loadUpsellUrl(urlArg, planArg, moduleArg, fromDeepLinkArg)
        } else if (b2_2.t0(urlArg)) {
            presenter.loadPurchaseUrl(urlArg!!, moduleArg)
        } else {
            RuntimeAssert.crashInDebug("Url cannot be null")
            onPurchaseSuccess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with attachView in onCreateView.
        presenter.detachView(this)
    }

    /**
     * If the close button is hidden, back does nothing and the user stays on the page. confirmBack
     * forwards here as well.
     */
    override fun onBackPressed() {
        if (!hideCloseArg) {
            presenter.onContinue()
        }
    }

    override fun loadUrl(url: String) {
        webViewHelper.load(binding.webview, url)
    }

    fun showWebView() {
        webViewShown = true
        binding.spinnerProgress.visibility = View.INVISIBLE
        binding.loadingLayout.loadingView
            .animate().alpha(1f).setStartDelay(300).start()
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it removes the web view and opens
     * LoginActivity with isRequired true and isEmailSkipAllowed false; the result arrives in
     * loginResultLauncher.
     */
    override fun hideLoading() {
        val context = context
        if (context != null) {
            binding.webview.visibility = View.GONE
            val intent = f_2.d(context, LoginActivity::class.java, "isRequired", true)
            intent.putExtra("isEmailSkipAllowed", false)
            loginResultLauncher.launch(intent)
        }
    }

    override fun showError() {
        showWebView()
    }

    /**
     * A host that implements OnboardingListener takes priority. Otherwise the activity finishes
     * with RESULT_OK, and nothing happens if the fragment is detached.
     */
    override fun onPurchaseSuccess() {
        if (activity is OnboardingListener) {
            (activity as OnboardingListener).onboardingFinished(this)
        } else {
            if (activity != null) {
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            }
        }
    }

    /**
     * Finishes without setting a result code, unlike onPurchaseSuccess.
     */
    override fun onSkip() {
        if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * The page closed without a purchase outside the upsell flow (StaticViewAction 14): inside the
     * onboarding or a survey, its host moves on past this step.
     */
    override fun showStreak() {
        BrowserUtils.close(activity, this)
    }

    /**
     * Mirrors the hideClose argument, so the close button and this flag always agree.
     */
    override fun isCloseEnabled(): Boolean {
        return !hideCloseArg
    }

    override fun getTagName(): String {
        return "PayWebFragment"
    }

    override fun getScreenName(): String {
        return "PayWebFragment"
    }

    override fun confirmBack(continuation: Continuation) {
        onBackPressed()
    }

    /**
     * newWebInstance always hides the toolbar and the close button and selects the purchase-URL
     * path. newPayWebInstance copies plan, color and visibility flags from the step and selects
     * the upsell path.
     */
    object Factory {
        @JvmStatic
        fun newWebInstance(step: OnboardingStepWebView): PayWebFragment {
            val fragment = PayWebFragment()

            val arguments = Bundle()
            arguments.putString("url", step.url)
            arguments.putBoolean("hideToolbar", true)
            arguments.putBoolean("hideClose", true)
            arguments.putBoolean("isPayWeb", false)
            arguments.putString("module", step.module)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newPayWebInstance(step: OnboardingStepWebView): PayWebFragment {
            val fragment = PayWebFragment()

            val arguments = Bundle()
            arguments.putString("url", step.url)
            arguments.putString("plan", step.plan)
            arguments.putString("toolbarColor", step.toolbarColor)
            arguments.putBoolean("hideToolbar", step.shouldHideToolbar())
            arguments.putBoolean("hideClose", step.shouldHideCloseButton())
            arguments.putBoolean("isPayWeb", true)
            arguments.putString("module", step.module)
            fragment.arguments = arguments

            return fragment
        }
    }
}
