package co.sylavik.app.ui.screen.interstitial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ads.AdProvider
import app.analytics.AnalyticsTracker
import app.callbacks3.ActionDispatcher
import app.clicks.ActionClickListener
import app.clicks.ViewClickListener
import app.congrat.scenes.DeeplinkLauncher
import app.dispatch.MultiCallback
import app.holder.ClickHolder
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.interstitial.InterstitialAction
import app.interstitial.InterstitialBottomSheetFragment
import app.model.Marker
import app.onboarding2.OnboardingStepHandler
import app.auth.UserAuthManager
import app.ui.dispatch.ContinuationAdapter
import app.ui.interstitial.DispatchClickListener
import app.ui.interstitial.InterstitialButtonClickListener
import app.ui.interstitial.InterstitialContinueListener
import app.ui.shared.ColorUtils
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig.Deeplink
import com.evernote.android.state.StateSaver
import deeplinks.DeeplinkActionModel
import onboarding.OnboardingFragment
import onboarding.OnboardingFragmentListener
import onboarding.OnboardingListener
import java.util.Optional

/**
 * An interstitial screen: the config's title, subtitle and buttons, shown between onboarding steps
 * (InterstitialSource.OnboardingStepSource) or after an action (InterstitialSource.Config). The
 * call to action opens the config's deeplink, or a sheet of its deeplinks when it has several; on
 * a sign-up page a signed-out user signs in first. A config with a reward action plays the
 * rewarded ad before its post-reward deeplink is opened.
 */
class InterstitialLifeSumFragment : BaseFragment(), OnboardingFragment {

    /** Which of the screen's buttons was pressed. */
    enum class ButtonType {
        CTA_BUTTON,
        NEGATIVE_BUTTON,
    }

    /** Where a chosen action comes from. */
    enum class ActionSource {
        BUTTON,
        BOTTOM_SHEET,
    }

    companion object Factory {
        /** Eases the content in as the screen opens. */
        @JvmField
        val INTERPOLATOR = DecelerateInterpolator()

        private const val SOURCE_KEY = "interstitialSource"
        private const val CONTENT_ANIMATION_MS = 600L
        private const val SHEET_TAG = "interstitialActions"

        @JvmStatic
        fun newInstance(source: InterstitialSource): InterstitialLifeSumFragment {
            val args = Bundle()
            args.putSerializable(SOURCE_KEY, source)
            val fragment = InterstitialLifeSumFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** Opened once the rewarded ad lets the user go on; kept across recreation. */
    var postRewardDeeplink: Deeplink? = null

    /** True once the rewarded ad has let the user go on; kept across recreation. */
    var wasAdShown = false

    lateinit var analytics: AnalyticsTracker
    lateinit var deeplinkLauncher: DeeplinkLauncher<*>
    lateinit var adProvider: AdProvider
    lateinit var userAuthManager: UserAuthManager
    lateinit var onboardingStepPresenter: OnboardingStepHandler
    lateinit var loginLauncher: ActivityResultLauncher<Intent>
    lateinit var source: InterstitialSource

    val animationListener = InterstitialCloseListener(this)
    private val sheetListener = InterstitialSheetListener(this)
    private val presenter = Presenter()
    private val lifeSumPresenter = LifeSumPresenter()
    private val tracker = Tracker()

    private var contentView: View? = null
    private var buttonsView: View? = null
    private var signUpButtonsView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = requireArguments().getSerializable(SOURCE_KEY) as InterstitialSource

        val activityComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        val appComponent = activityComponent.appComponent
        analytics = appComponent.analyticsProvider.get()
        deeplinkLauncher = appComponent.createDeeplinkLauncher()
        adProvider = appComponent.adProviderProvider.get()
        userAuthManager = appComponent.userManager() as UserAuthManager
        onboardingStepPresenter = activityComponent.activityComponent.onboardingStepPresenterProvider.get()
        (source as? InterstitialSource.OnboardingStepSource)?.let { onboardingStepPresenter.bindStep(it.onboardingStepInterstitial) }

        // Back from the login screen, a signed-in user goes on (MultiCallback 3).
        val loginResult = MultiCallback(this, 3)
        loginLauncher = registerForActivityResult(StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result -> loginResult.a(result) })

        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_interstitial_life_sum, container, false)
        val config = getScreenConfig()
        if (config.hasBackgroundColor()) {
            view.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, config.backgroundColor))
        }
        view.findViewById<TextView>(R.id.interstitialTitle).text = config.title
        val subtitle = view.findViewById<TextView>(R.id.interstitialSubtitle)
        subtitle.text = config.subtitle
        subtitle.visibility = if (config.hasSubtitle()) View.VISIBLE else View.GONE

        val cta = view.findViewById<Button>(R.id.interstitialCta)
        cta.text = config.cta
        cta.visibility = if (config.isHideCta) View.GONE else View.VISIBLE
        cta.setOnClickListener(ViewClickListener(this, 11))

        val negativeButton = view.findViewById<Button>(R.id.interstitialNegativeButton)
        negativeButton.text = config.negativeButtonText
        negativeButton.visibility = if (config.hasNegativeButton()) View.VISIBLE else View.GONE
        val negativeAction = DeeplinkActionModel(config.negativeButtonText, config.negativeButtonDeeplink, true)
        negativeButton.setOnClickListener(DispatchClickListener(0, this, ClickHolder(negativeAction)))

        val close = view.findViewById<View>(R.id.interstitialClose)
        close.visibility = if (config.isHideCloseIcon) View.GONE else View.VISIBLE
        close.setOnClickListener(ActionClickListener(this, 14))

        view.findViewById<View>(R.id.interstitialGoogleButton).setOnClickListener(InterstitialButtonClickListener(this, 0))
        view.findViewById<View>(R.id.interstitialTermsButton).setOnClickListener(InterstitialButtonClickListener(this, 1))
        view.findViewById<View>(R.id.interstitialEmailButton).setOnClickListener(InterstitialButtonClickListener(this, 2))

        contentView = view.findViewById(R.id.interstitialContent)
        buttonsView = view.findViewById(R.id.interstitialButtons)
        signUpButtonsView = view.findViewById(R.id.interstitialSignUpButtons)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(ActionDispatcher(this, 24))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        buttonsView = null
        signUpButtonsView = null
    }

    override fun getScreenName2(): String = "InterstitialLifeSumFragment"

    /** The config the screen shows, from the source it was opened with. */
    fun getScreenConfig(): InterstitialScreenConfig = when (val source = source) {
        is InterstitialSource.Config -> source.interstitialScreenConfig
        is InterstitialSource.OnboardingStepSource -> source.onboardingStepInterstitial.config
    }

    fun getPresenter(): Presenter = presenter

    fun getLifeSumPresenter(): LifeSumPresenter = lifeSumPresenter

    fun getTracker(): Tracker = tracker

    /** Fades and eases the content in; animationListener hears its start and end. */
    fun startAnimation() {
        val content = contentView ?: return
        content.translationY = content.height / 4f
        content.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(CONTENT_ANIMATION_MS)
            .setInterpolator(INTERPOLATOR)
            .withStartAction { animationListener.onAnimationStart() }
            .withEndAction { animationListener.onAnimationEnd() }
            .start()
    }

    /** The buttons show once the content starts coming in, after the config's delay. */
    fun onAnimationStarted() {
        val buttons = buttonsView ?: return
        buttons.alpha = 0f
        buttons.visibility = View.VISIBLE
        buttons.animate().alpha(1f).setStartDelay(getScreenConfig().showButtonsDelay.toLong()).start()
    }

    /**
     * The call to action of a config with a reward action plays the rewarded ad first; its
     * post-reward deeplink is opened once the ad lets the user go on (proceed). Any other press is
     * handled as its action.
     */
    fun handleButtonClick(action: Marker, buttonType: ButtonType) {
        val config = getScreenConfig()
        if (buttonType == ButtonType.CTA_BUTTON && !config.rewardAction.isNullOrEmpty() && !wasAdShown) {
            postRewardDeeplink = Deeplink.createInstance(config.cta, config.postRewardDeeplink, true)
            adProvider.showRewardedAd(InterstitialContinueListener(this))
            return
        }
        handleAction(action, ActionSource.BUTTON)
    }

    /**
     * Opens the action's deeplink and closes the screen when the action asks for it. A sheet
     * closes itself after a choice, and the screen goes with it (sheetListener).
     */
    fun handleAction(action: Marker, actionSource: ActionSource) {
        var closeScreen = true
        if (action is DeeplinkActionModel) {
            closeScreen = action.closeScreenOnTap
            if (!action.deeplink.isNullOrEmpty()) {
                deeplinkLauncher.launchDeeplink(action.deeplink)
            }
        }
        if (actionSource == ActionSource.BOTTOM_SHEET) {
            sheetListener.onDismissed()
        } else if (closeScreen) {
            close()
        }
    }

    /** The rewarded ad let the user go on: the post-reward deeplink is opened. */
    fun proceed() {
        wasAdShown = true
        val deeplink = postRewardDeeplink
        postRewardDeeplink = null
        handleAction(DeeplinkActionModel(deeplink?.cta, deeplink?.deeplink, deeplink?.closeScreenOnTap ?: true),
            ActionSource.BUTTON)
    }

    /**
     * Goes on with the call to action: one deeplink (or none) is opened at once, several are
     * offered in a sheet.
     */
    fun openLifeSum() {
        val config = getScreenConfig()
        val deeplinks = config.deeplinks
        if (deeplinks != null && deeplinks.size > 1) {
            val sheet = InterstitialBottomSheetFragment()
            sheet.actions = deeplinks.map {
                InterstitialAction(it.cta, DeeplinkActionModel(it.cta, it.deeplink, it.closeScreenOnTap))
            }
            sheet.onItemSelected = InterstitialActionHandler(this)
            sheet.show(childFragmentManager, SHEET_TAG)
            tracker.onMenuShown()
        } else {
            handleButtonClick(DeeplinkActionModel(config.cta, config.deeplink, true), ButtonType.CTA_BUTTON)
        }
    }

    /** The close icon: closes the way the config asks. */
    fun closeInterstitial() {
        val config = getScreenConfig()
        if (config.isShouldCloseAnimated) {
            closeAnimated(config.backgroundColor, Optional.empty())
        } else {
            close()
        }
    }

    /** Fades the content out over the given background colour, then closes. */
    fun closeAnimated(backgroundColor: String?, causeRuleId: Optional<String>) {
        val root = view
        val content = contentView
        if (root == null || content == null) {
            close()
            return
        }
        root.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, backgroundColor))
        content.animate()
            .alpha(0f)
            .setDuration(CONTENT_ANIMATION_MS)
            .setInterpolator(INTERPOLATOR)
            .withEndAction { close() }
            .start()
    }

    /** The screen is done: an onboarding or survey host moves on, any other host finishes. */
    fun close() {
        when (val host = activity) {
            is OnboardingListener -> host.onStepCompleted(this)
            is OnboardingFragmentListener -> host.onStepCompleted(this)
            else -> host?.finish()
        }
    }

    /** Reports the screen's presses to analytics. */
    inner class Presenter {
        /** The negative button drops the interstitial. */
        fun onNegativeButtonClicked() {
            analytics.trackInterstitialDropped(getScreenConfig().id)
        }
    }

    /** The call to action: a sign-up page asks a signed-out user to sign in first. */
    inner class LifeSumPresenter {
        fun onLifeSumActionClicked() {
            if (getScreenConfig().pageType == InterstitialScreenConfig.PageType.SIGNUP && !userAuthManager.isLoggedIn()) {
                signUpButtonsView?.visibility = View.VISIBLE
                buttonsView?.visibility = View.GONE
            } else {
                openLifeSum()
            }
        }
    }

    /** Tracks the sheet of actions under the config's id. */
    inner class Tracker {
        fun onActionClicked(actionName: String) {
            analytics.trackInterstitialMenuItemClicked(getScreenConfig().id, actionName)
        }

        fun onMenuShown() {
            analytics.trackInterstitialMenuShown(getScreenConfig().id)
        }
    }
}
