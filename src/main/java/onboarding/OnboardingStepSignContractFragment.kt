/*
 * Shows an onboarding step in which the user presses and holds a fingerprint circle, driven by a
 * serialized OnboardingStepSignContract passed in the fragment arguments. onCreate injects
 * dependencies and reads that step, and onCreateView turns it into an OnboardingViewState: texts
 * go through the keyword resolver, and colors fall back to resource defaults. onCreateView then
 * applies that state to the binding, starts a FingerprintAnimator over the circles and phase
 * texts, and hosts a Compose BannerCard. onCreate must run before onCreateView, since the view
 * code reads the step and the injected fields. The animator is stopped when the view or the
 * fragment is destroyed.
 */
package onboarding

import app.onboarding2.OnboardingAnalytics
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alnotra.listeners.FingerprintAnimator
import app.ui.banner.BannerCard
import app.ui.banner.BannerUiModel
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.createhabit.ScreenTouchListener
import co.sylavik.shared.data.OnboardingStepSignContract
import com.squareup.picasso.Picasso
import app.binding2.FragmentOnboardingSignContractBinding
import app.ui.dispatch.ContinuationAdapter
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import javax.inject.Inject
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import text.TextFormatter
import app.ui.shared.ColorUtils
import viewstate.Background
import viewstate.BackgroundState
import viewstate.OnboardingViewState

class OnboardingStepSignContractFragment : BaseFragment(), OnboardingFragment {

    @Inject
    internal lateinit var onboardingAnalytics: OnboardingAnalytics
    @Inject
    internal lateinit var keywordResolver: TextFormatter
    @Inject
    internal lateinit var picasso: Picasso
    internal lateinit var binding: FragmentOnboardingSignContractBinding
    /**
     * Assigned in onCreate from the arguments, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var onboardingStepSignContract: OnboardingStepSignContract
    /**
     * Rebuilt on every onCreateView, so it always refers to the circles of the current view.
     */
    internal lateinit var fingerprintAnimator: FingerprintAnimator
    var animationStarted: Boolean = false
    /** Set while the fingerprint is held down (ScreenTouchListener), so only a recorded press is released. */
    @JvmField
    var fingerprintPressed: Boolean = false

    override fun getScreenName2(): String {
        return "OnboardingStepSignContractFragment"
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this)).inject(this)
        // A fragment created without arguments fails here, and a missing or differently typed
        // value under the key makes the cast on the next line throw.
        val argument = this.arguments ?: throw IllegalArgumentException("Required value was null.".toString())
        onboardingStepSignContract = argument.getSerializable(ARG_ONBOARDING_STEP_SIGN_CONTRACT_CHOICE) as OnboardingStepSignContract
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingSignContractBinding.inflate(inflater)
        // The image counts only when non-blank, and the default background only when both color
        // and image are null or blank. For example, a color of "" and a null image give
        // water_blue_three, NoBackgroundImage(0) and isDefaultBackground true.
        val background = BackgroundState(
                backgroundColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.backgroundColor, R.color.water_blue_three),
                background = onboardingStepSignContract.backgroundImage.let { if (!it.isNullOrBlank()) Background.BackgroundImage(onboardingStepSignContract.hasDarkScrim(), it) else Background.NoBackgroundImage(0) },
                isDefaultBackground = onboardingStepSignContract.backgroundColor.isNullOrBlank() && onboardingStepSignContract.backgroundImage.isNullOrBlank())

        // The congrat texts fall back to string resources only when null; an empty string is kept
        // and passed to the resolver as is.
        val onboardingViewState = OnboardingViewState(
                title = keywordResolver.resolve(onboardingStepSignContract.title),
                subtitle = keywordResolver.resolve(onboardingStepSignContract.subtitle),
                hint = keywordResolver.resolve(onboardingStepSignContract.hint),
                background = background,
                circleColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.ctaColor, R.color.sunflower_yellow_two),
                textColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.congratTextColor, R.color.white),
                titleColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.titleColor, R.color.white),
                subtitleColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.subtitleColor, R.color.white),
                hintColor = ColorUtils.resolveColor(requireContext(), onboardingStepSignContract.hintColor, R.color.white),
                congratText1 = keywordResolver.resolve(onboardingStepSignContract.congratText1 ?: getString(R.string.hold_it)),
                congratText2 = keywordResolver.resolve(onboardingStepSignContract.congratText2 ?: getString(R.string.almost_there)),
                congratText3 = keywordResolver.resolve(onboardingStepSignContract.congratText3 ?: getString(R.string.nice_good_luck)))

        binding.viewModel = onboardingViewState
        // Read back from the binding so the rest of the method works from the stored state, and it
        // fails fast if the binding holds none.
        val viewState = binding.viewModel ?: throw IllegalStateException("view model should be presented")
        // The animator receives the two circles, the fingerprint and the three phase texts, and
        // reports back through FingerprintCallback. It starts at once, before the touch listener
        // is attached.
        fingerprintAnimator = FingerprintAnimator(binding.outerCircle, binding.innerCircle, binding.fingerprint, binding.phaseTwoText, binding.phaseThreeText, binding.phaseFourText, FingerprintCallback(this))
        fingerprintAnimator.start()
        val longClickListener = ScreenTouchListener(this, 1)
        // Only touches on the inner circle are tracked, so presses elsewhere on the screen never
        // reach ScreenTouchListener.
        binding.innerCircle.setOnTouchListener(longClickListener)

        // Both circles are drawn as ovals in the CTA color; the outer one starts at the first animation alpha
        val innerCircleDrawable = ShapeDrawable(OvalShape())
        innerCircleDrawable.paint.color = viewState.circleColor
        binding.innerCircle.background = innerCircleDrawable
        val outerCircleDrawable = ShapeDrawable(OvalShape())
        outerCircleDrawable.paint.color = viewState.circleColor
        binding.outerCircle.background = outerCircleDrawable
        // Sets the outer circle to the animator's first alpha step so the first frame matches the
        // animation's starting value.
        binding.outerCircle.alpha = FingerprintAnimator.ALPHA_STEPS[0]

        val background2 = viewState.background
        binding.background.background = ColorDrawable(background2.backgroundColor)
        binding.defaultBackgroundImage.visibility = if (background2.isDefaultBackground) View.VISIBLE else View.GONE
        // The image view, the scrim and the default image are each shown or hidden from the same
        // BackgroundState, so they never disagree with the loaded image.
        binding.backgroundImage.visibility = if (background2.background.hasBackgroundImage()) View.VISIBLE else View.GONE
        binding.darkScrim.visibility = if (background2.background.hasDarkScrim()) View.VISIBLE else View.GONE
        // Picasso is only asked to load when there is an image URL. In the NoBackgroundImage case
        // the image view stays GONE.
        when (val backgroundType = background2.background) {
            is Background.BackgroundImage -> picasso.load(backgroundType.imageUrl).l(1, 2).into(binding.backgroundImage, null)
            is Background.NoBackgroundImage -> Unit
        }

        binding.phaseTwoText.setTextColor(viewState.textColor)
        binding.phaseThreeText.setTextColor(viewState.textColor)
        binding.phaseFourText.setTextColor(viewState.textColor)

        // The banner reuses the resolved title and subtitle along with their colors, and takes its
        // highlight and size values straight from the step.
        val bannerUiModel = binding.viewModel?.run {
            BannerUiModel(title = title,
                    subtitle = subtitle,
                    startColor = titleColor,
                    endColor = subtitleColor,
                    highlighted = onboardingStepSignContract.isAnimated,
                    widthDp = onboardingStepSignContract.subtitleAppearDuration,
                    heightDp = onboardingStepSignContract.subtitleAppearDelay)
        } ?: throw IllegalStateException("view model should be presented")
        // The hint animation gets both this fragment and the view state, and it is handed to
        // BannerCard together with the banner model.
        val userHabit = binding.viewModel?.let { SignContractHintAnimation(this, it) } ?: throw IllegalStateException("view model should be presented")
        binding.composeView.setContent {
            BannerCard(bannerUiModel, userHabit)
        }
        return binding.root
    }

    /**
     * Paired with the start in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The view this animator drives is gone; onCreateView starts a new one for the next view.
        fingerprintAnimator.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animator created by the last onCreateView, in case the fragment is destroyed
        // while that animator is still running.
        fingerprintAnimator.stop()
    }

    /**
     * The back press is never held up or confirmed on this step, and the callback is not invoked.
     */
    override fun confirmBack(callback: CallbackDispatcher) {
        //nothing to do
    }

    companion object {
        /**
         * The key under which the caller must store the serialized step in the arguments Bundle.
         */
        private const val ARG_ONBOARDING_STEP_SIGN_CONTRACT_CHOICE = "onboardingStepSignContractChoiceArgumentKey"
        const val DEFAULT_INDEX = 0
        const val FLAG_NONE = 0
    }
}
