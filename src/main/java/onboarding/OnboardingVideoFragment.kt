/*
 * Shows one onboarding step as a full-screen video, with an optional title, subtitle, positive and
 * negative buttons and close button, all styled from the OnboardingStepVideo passed in the
 * fragment arguments. onCreate must run first: it pulls the dependencies from the activity
 * component, reads the step and binds it to the presenter, and onCreateView reads all of these.
 * onCreateView then colours and animates the views, attaches the player and starts the local
 * video. finishOnboarding and handleDeeplink end the step through the OnboardingListener captured
 * in onAttach. onDestroy removes the system UI listener and clears the fullscreen flags.
 */
package onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.analytics.AnalyticsTracker
import app.animation.AnimationFactory
import app.animation.VideoLayoutUpdater
import app.binding2.FragmentOnboardingVideoBinding
import app.clicks.ActionClickListener
import app.congrat.scenes.DeeplinkLauncher
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponent
import anim.AnimationInterpolators
import uiutils.LayoutUtils
import migration.AffectedUsersMigration
import app.onboarding2.OnboardingStepHandler
import app.prefetch2.EventStore
import app.storage2.FileStorage
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import viewutils.VisibilityUtils
import co.sylavik.app.R
import co.sylavik.app.billing.AndroidPurchaseManager
import co.sylavik.app.deeplink.handler.InterstitialDeeplinkHandler
import co.sylavik.app.manager.VideoPlayerWrapper
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.data.OnboardingStepVideo
import co.sylavik.shared.util.Aspect
import co.sylavik.shared.util.RuntimeAssert
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class OnboardingVideoFragment : BaseFragment(), OnboardingFragment {

    companion object {
        /**
         * The 20 dp spacing in pixels, computed once when the companion loads; animateBottomMargin
         * uses it as the resting bottom margin of bottomLayout.
         */
        val marginPx = DisplayUtils.dpToPx(20)

        /**
         * The view is made VISIBLE before the animation starts so the fade can be seen; fromOffset
         * is a delay in milliseconds, widened to Long for setStartOffset.
         */
        fun fadeIn(view: View, duration: Long, fromOffset: Int) {
            view.setVisibility(View.VISIBLE)
            val animation = AnimationFactory.createFadeIn(duration)
            animation.setStartOffset(fromOffset.toLong())
            animation.setInterpolator(AnimationInterpolators.standard)
            view.startAnimation(animation)
        }
    }

    /**
     * This and the other lateinit dependencies below are filled in onCreate; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker

    lateinit var deeplinkLauncher: DeeplinkLauncher<*>

    lateinit var storage: FileStorage

    lateinit var store: EventStore

    lateinit var presenter: OnboardingStepHandler

    lateinit var purchaseManager: AndroidPurchaseManager

    lateinit var videoPlayerWrapper: VideoPlayerWrapper

    /**
     * Set only in onCreateView, so resetTranslations, hideCloseButton and animateBottomMargin must
     * not run before the view exists.
     */
    lateinit var binding: FragmentOnboardingVideoBinding

    lateinit var onboardingStepVideo: OnboardingStepVideo

    lateinit var onboardingListener: OnboardingListener

    var bottomInset = 0
    /**
     * Measured in onCreate; animateBottomMargin(false) adds it to marginPx.
     */
    var navigationBarHeight = 0

    val handler = Handler()

    /**
     * The host activity must implement OnboardingListener; otherwise onboardingListener stays
     * unset and finishOnboarding fails when it reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            onboardingListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds a child component that carries this fragment through ContinuationAdapter; both
        // the app-level and the activity-level providers below are read from it.
        val activityComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
                .plus(ContinuationAdapter(this))

        val appComponent = activityComponent.appComponent
        analytics = appComponent.analyticsProvider
                                .get()
        deeplinkLauncher = appComponent.createDeeplinkLauncher()
        storage = appComponent.fileStorage()
        store = appComponent.storeProvider
                                 .get()

        presenter = activityComponent.activityComponent.onboardingStepPresenterProvider
                                              .get()

        purchaseManager = activityComponent.activityComponent
                                                     .purchaseManagerProvider
                                                     .get()

        videoPlayerWrapper = activityComponent.videoPlayerWrapper()

        navigationBarHeight = DisplayUtils.getNavigationBarHeight(context)

        // This is applied again in onResume, so the fullscreen setup is restored each time the
        // fragment comes back.
        AffectedUsersMigration.applyFullscreen(requireActivity())

        // The listener installed here is removed in onDestroy.
        activity?.window
                       ?.decorView
                       ?.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this, 0))

        // A fragment created without arguments fails here, and a missing or wrongly typed step
        // entry fails the cast on the next line.
        val args = requireNotNull(arguments)
        onboardingStepVideo = args.getSerializable("onboardingStepVideoArgumentKey") as OnboardingStepVideo
        presenter.bindStep(onboardingStepVideo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingVideoBinding.inflate(inflater)

        // Each colour falls back to a resource when the step gives none: white for text, CTA and
        // close button, black_two for the negative button. The subtitle falls back to the already
        // resolved title colour.
        val textColor = ColorUtils.resolveColor(requireContext(), onboardingStepVideo.getTextColor(), R.color.white)
        val subtitleColor = ColorUtils.resolveColorWithFallback(textColor, onboardingStepVideo.getSubtitleColor())
        val ctaTextColor = ColorUtils.resolveColor(requireContext(), onboardingStepVideo.getCtaTextColor(), R.color.white)
        val negativeButtonTextColor = ColorUtils.resolveColor(requireContext(), onboardingStepVideo.getNegativeButtonTextColor(), R.color.black_two)
        val closeButtonColor = ColorUtils.resolveColor(requireContext(), onboardingStepVideo.getCloseButtonColor(), R.color.white)

        binding.setViewModel(VideoViewModel(onboardingStepVideo.getTitle(), onboardingStepVideo.hasTitle(), textColor,
                onboardingStepVideo.getSubtitle(), onboardingStepVideo.hasSubtitle(), subtitleColor,
                onboardingStepVideo.hasPositiveButton(), onboardingStepVideo.getCtaText(), ctaTextColor,
                onboardingStepVideo.hasNegativeButton(), onboardingStepVideo.getNegativeButtonText(), negativeButtonTextColor, closeButtonColor))

        // The binding now exists, so the close button and title can be reset and the bottom margin
        // animated toward marginPx.
        resetTranslations()

        binding.setHandler(VideoClickListener(this))

        val lineSpacing = DisplayUtils.dpToPx(34)
        // setLineHeight exists only from API 28, so older devices keep the layout's default line
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.title.setLineHeight(lineSpacing)
        }

        binding.closeButton.setVisibility(if (onboardingStepVideo.shouldShowCloseButton()) View.VISIBLE else View.GONE)

        LayoutUtils.doOnLayout(binding.root, CloseButtonMarginUpdater(this))

        // The step colour, or transparent if it cannot be resolved, otherwise dark_blue. It is set
        // on the player shutter, which shows before the first frame, and on the root, so both
        // match.
        val backgroundColor = if (onboardingStepVideo.hasBackgroundColor()) {
            ColorUtils.resolveColorWithFallback(Color.TRANSPARENT, onboardingStepVideo.getBackgroundColor())
        } else {
            ContextCompat.getColor(requireContext(), R.color.dark_blue)
        }
        binding.video.setShutterBackgroundColor(backgroundColor)
        ViewUtils.setBackgroundColor(backgroundColor, binding.root)

        binding.darkScrim.setVisibility(if (onboardingStepVideo.hasDarkScrim()) View.VISIBLE else View.GONE)

        //show placeholder only if video isn't downloaded
        if (!store.isCached(onboardingStepVideo.getUrl()) && storage.isEmptyDirectory(onboardingStepVideo.getUrl())) {
            ViewUtils.setTintColor(R.color.white, binding.placeholder)
            binding.placeholder.setVisibility(View.VISIBLE)
        }

        // The button tints are overridden only when the step says so; otherwise the layout tint
        // remains.
        if (onboardingStepVideo.hasCtaColor()) {
            val color = ColorStateList.valueOf(ColorUtils.resolveColorWithFallback(Color.TRANSPARENT, onboardingStepVideo.getCtaColor()))
            ViewCompat.setBackgroundTintList(binding.positiveButton, color)
        }

        if (onboardingStepVideo.hasNegativeButtonColor()) {
            val background = ColorStateList.valueOf(ColorUtils.resolveColorWithFallback(Color.TRANSPARENT, onboardingStepVideo.getNegativeButtonBackground()))
            ViewCompat.setBackgroundTintList(binding.negativeButton, background)
        }

        // Title and subtitle share showTextDelay, and the buttons share showButtonsDelay. For
        // example, a delay of 500 starts the 300 ms fade at 500 ms and ends it fully opaque at 800
        // ms.
        if (onboardingStepVideo.hasTextsAnimation()) {
            if (onboardingStepVideo.hasTitle()) {
                fadeIn(binding.title, 300L, onboardingStepVideo.getShowTextDelay())
            }
            if (onboardingStepVideo.hasSubtitle()) {
                fadeIn(binding.subtitle, 300L, onboardingStepVideo.getShowTextDelay())
            }
        }
        if (onboardingStepVideo.hasButtonsAnimation()) {
            if (onboardingStepVideo.hasPositiveButton()) {
                fadeIn(binding.positiveButton, 300L, onboardingStepVideo.getShowButtonsDelay())
            }
            if (onboardingStepVideo.hasNegativeButton()) {
                fadeIn(binding.negativeButton, 300L, onboardingStepVideo.getShowButtonsDelay())
            }
        }

        // Any aspect other than FIT_BOTH_SIDES switches to zoom, which fills the view by cropping.
        // FIT_BOTH_SIDES keeps the view's configured resize mode.
        if (onboardingStepVideo.getAspect() != Aspect.FIT_BOTH_SIDES) {
            binding.video.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        }
        // Attaching must come before reading videoPlayerWrapper.player below; otherwise the player
        // may still be null.
        videoPlayerWrapper.attachPlayer(lifecycle, binding.video)

        // Loop only when the user has a way to leave the screen
        val userCanLeave = onboardingStepVideo.hasPositiveButton() || onboardingStepVideo.shouldShowCloseButton()
        // For example, a looped step with no positive button and no close button plays only once.
        val playerShouldRepeat = onboardingStepVideo.isVideoLooped() && userCanLeave
        if (playerShouldRepeat) {
            val player = videoPlayerWrapper.player
            // In release builds a null player only skips the repeat mode.
            if (player == null) {
                RuntimeAssert.crashInDebug("Repeat Mode should be set after the player is initialized.")
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_ALL)
            }
        }

        // The listener is set before playback starts; finishOnboarding clears it.
        videoPlayerWrapper.listener = OnboardingVideoListener(this)

        videoPlayerWrapper.playLocalVideo(onboardingStepVideo.getUrl())

        binding.root.setOnClickListener(ActionClickListener(this, 23))

        return binding.root
    }

    /**
     * Each translation is animated back to 0 only when it is displaced, and the title only when
     * the step has one; the bottom margin then animates toward marginPx. Called from onCreateView
     * and onResume.
     */
    fun resetTranslations() {
        if (binding.closeButton.getTranslationY() != 0f) {
            binding.closeButton.animate()
                    .translationY(0f)
        }
        if (onboardingStepVideo.hasTitle()) {
            if (binding.title.getTranslationY() != 0f) {
                binding.title.animate()
                        .translationY(0f)
            }
        }
        animateBottomMargin(true)
    }

    /**
     * The view is set INVISIBLE first, so it keeps its layout space. The 200 ms fade still draws
     * because a view with a running view animation is drawn until the animation ends.
     */
    fun hideCloseButton() {
        if (VisibilityUtils.isShown(binding.closeButton)) {
            binding.closeButton.setVisibility(View.INVISIBLE)

            val animation = AnimationFactory.createFadeOut(200L)
            animation.setStartOffset(0L)
            animation.setInterpolator(AnimationInterpolators.standard)
            binding.closeButton.startAnimation(animation)
        }
    }

    /**
     * Returns without changes when the step has neither button. The animation starts from the
     * current margin, so repeated calls do not jump. With appear false and, say,
     * navigationBarHeight 126 and marginPx 60, the margin moves toward 186.
     */
    fun animateBottomMargin(appear: Boolean) {
        if (!onboardingStepVideo.hasPositiveButton() && !onboardingStepVideo.hasNegativeButton()) {
            return
        }
        val animator: ValueAnimator
        if (appear) {
            val marginLayoutParams = binding.bottomLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
            // Animate bottom margin from current value to final desired value
            animator = ValueAnimator.ofInt(marginLayoutParams.bottomMargin, marginPx)
            animator.addUpdateListener(VideoLayoutUpdater(marginLayoutParams, binding.bottomLayout))
        } else {
            val marginLayoutParams = binding.bottomLayout.getLayoutParams() as ViewGroup.MarginLayoutParams

            // Animate bottom margin from current value to final desired value
            animator = ValueAnimator.ofInt(marginLayoutParams.bottomMargin, navigationBarHeight + marginPx)
            animator.addUpdateListener(VideoLayoutUpdater(marginLayoutParams, binding.bottomLayout))
        }
        animator.start()
    }

    /**
     * The player listener is cleared before completion is reported, so OnboardingVideoListener is
     * no longer attached to this fragment when onStepCompleted runs.
     */
    fun finishOnboarding() {
        videoPlayerWrapper.listener = null
        onboardingListener.onStepCompleted(this)
    }

    override fun getScreenName2(): String {
        return "OnboardingVideoFragment"
    }

    override fun isBackPressEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if (!onboardingStepVideo.shouldShowCloseButton()) {
            hideCloseButton()
        }
        AffectedUsersMigration.applyFullscreen(requireActivity())

        resetTranslations()
    }

    /**
     * A null or empty deeplink ends the step. Otherwise the step ends and the deeplink launcher
     * runs only when InterstitialDeeplinkHandler.process returns false; when it returns true, this
     * method leaves the fragment as it is.
     */
    fun handleDeeplink(deeplink: String?) {
        if (deeplink == null || deeplink.isEmpty()) {
            finishOnboarding()
        } else {
            val activity = requireBaseActivity()
            val deeplinkHandler = InterstitialDeeplinkHandler(activity, purchaseManager, analytics)
            if (!deeplinkHandler.process(deeplink)) {
                finishOnboarding()
                deeplinkLauncher.launchDeeplink(deeplink)
            }
        }
    }

    override fun confirmBack(dispatcher: CallbackDispatcher) {
    }

    // DESTRUCTION

    override fun onDestroy() {
        super.onDestroy()

        val window = requireActivity().getWindow()
        val decorView = window.getDecorView()
        decorView.setOnSystemUiVisibilityChangeListener(null)
        // ANDing with the inverted mask clears only these six flags and keeps every other bit of
        // the current visibility.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() and (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).inv())
    }
}
