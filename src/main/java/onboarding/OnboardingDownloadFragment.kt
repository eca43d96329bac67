/*
 * Onboarding step that plays a Lottie animation over a background image and a title while its
 * mainProgress bar animates. onCreate pulls dependencies from the activity component, reads the
 * DownloadScreenConfig argument and creates the Lottie request for its URL before any view exists.
 * onCreateView then binds that request, the background and the title. The background is a bundled
 * drawable when the config's name resolves to one, and otherwise is loaded by Picasso. Progress
 * animation events go to SessionData. onResume hands ListenerAction(15) to the activity once the
 * bar has already completed.
 */
package onboarding

import actions.ListenerAction
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.prefetch2.EventStore
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.DownloadScreenConfig
import co.sylavik.shared.util.Observables
import com.squareup.picasso.Picasso
import app.binding2.LottieProgressBinding as FragmentOnboardingDownloadBinding
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import media.LottieLoader
import app.lottie.LottieRequest
import lottie.LottieLoadListener
import app.ui.dispatch.ContinuationAdapter
import text.TextFormatter
import app.ui.shared.ColorUtils
import app.ui.shared.TextFormatter as HtmlUtils
import app.animation.ImageHelper

/**
 * Onboarding Download Screen.
 */
class OnboardingDownloadFragment : BaseFragment(), OnboardingFragment {
    /**
     * Inflated in onCreateView. onResume reads mainProgress from it, so the view must have been
     * created first.
     */
    lateinit var binding: FragmentOnboardingDownloadBinding
    /**
     * Set in onAttach and cleared in onDetach. Calls through it use ?. so that nothing is reported
     * while detached.
     */
    private var listener: OnboardingFragmentListener? = null

    /**
     * Read from the fragment arguments in onCreate. BackgroundImageLoadCallback also reads it to
     * decide whether to fade the background in.
     */
    lateinit var downloadScreenConfig: DownloadScreenConfig

    /**
     * Created in onCreate so the Lottie load can begin before the view exists; onCreateView loads
     * it into the view.
     */
    private lateinit var lottiePreload: LottieRequest

    lateinit var lottieLoader: LottieLoader

    lateinit var keywordResolver: TextFormatter

    lateinit var picasso: Picasso

    /**
     * Exposed for BackgroundImageLoadCallback, which asks it whether the background URL is already
     * cached.
     */
    lateinit var store: EventStore

    override fun getScreenName2() = "OnboardingDownloadFragment"

    override fun shouldHideToolbar() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnboardingFragmentListener; otherwise this cast throws
        // ClassCastException at attach.
        listener = context as OnboardingFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentComponent = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        fragmentComponent.activityComponent.onboardingAnalyticsProvider.get()
        val appComponent = fragmentComponent.appComponent
        keywordResolver = appComponent.keywordResolverProvider.get()
        lottieLoader = appComponent.provideWorkManager()
        store = appComponent.storeProvider.get()
        picasso = appComponent.picassoProvider.get() as Picasso
        appComponent.userStorageProvider.get()

        val key = "onboardingStepDownloadArgumentKey"
        val arguments = arguments
        val obj = arguments?.getSerializable(key)
        // Without the argument onStepError is reported and the rest of setup is skipped, since
        // downloadScreenConfig stays uninitialized.
        if (obj != null) {
            downloadScreenConfig = obj as DownloadScreenConfig
        } else {
            listener?.onStepError(this)
            return
        }

        lottiePreload = lottieLoader.load(downloadScreenConfig.lottieUrl, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent and attachToParent false, so the container's layout params
        // are not applied to the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_download, null, false)
        // Without its config (onStepError was reported in onCreate) the step draws nothing.
        if (!this::downloadScreenConfig.isInitialized) {
            return binding.root
        }
        val lottie = binding.lottie
        // -1 is the infinite repeat value, so the Lottie animation loops until it is stopped.
        lottie.repeatCount = -1
        // Without a valid URL in the preloaded request, a white-tinted indeterminate spinner is
        // made visible and BindingProgressListener is attached to the Lottie view's animator.
        if (!lottiePreload.isValidUrl) {
            val progressBar = binding.lottieProgress
            progressBar.indeterminateDrawable.setColorFilter(Color.WHITE,
                PorterDuff.Mode.MULTIPLY)
            progressBar.visibility = View.VISIBLE
            lottie.addAnimatorListener(BindingProgressListener(binding))
        }
        lottie.d(LottieLoadedListener(lottie))
        lottiePreload.loadInto(lottie, LottieLoadListener(lottiePreload))
        run {
            val backgroundImageView = binding.background
            val backgroundImageResId = ImageHelper.resolveDrawableId(backgroundImageView.context,
                downloadScreenConfig.backgroundImage,
                false)
            // A nonzero id means the config names a bundled drawable, which is set directly. An id
            // of 0 falls through to Picasso, which treats the string as a URI.
            if (backgroundImageResId != 0) {
                backgroundImageView.setImageResource(backgroundImageResId)
            } else {
                val request = picasso.load(downloadScreenConfig.backgroundImage)
                request.d = true
                request.e(R.drawable.img_interstitial_bg)
                // The callback receives this fragment so it can reach store for its cache check
                // after a successful load.
                request.j(backgroundImageView,
                    BackgroundImageLoadCallback(this, downloadScreenConfig, backgroundImageView))
            }
            binding.darkScrim.visibility = if (downloadScreenConfig.hasDarkScrim()) View.VISIBLE else View.GONE
        }

        val textColor = downloadScreenConfig.titleColor
        // The title's color and text both come from the config. The text passes through
        // keywordResolver before HtmlUtils.fromHtml builds what is displayed.
        val resolvedColor = ColorUtils.resolveColor(requireContext(), textColor, R.color.white_90pc)
        binding.title.setTextColor(resolvedColor)
        binding.title.text = HtmlUtils.fromHtml(keywordResolver.resolve(downloadScreenConfig.title))

        val progressBar = binding.mainProgress
        // SessionData is given this fragment, so completion of the progress animation is handled
        // with access to it.
        progressBar.setAnimateProgressListener(SessionData(this))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callbacks reach the activity after the fragment has left it.
        listener = null
    }

    override fun confirmBack(dispatcher: CallbackDispatcher) {

    }

    override fun onResume() {
        super.onResume()
        val progressBar = binding.mainProgress
        // If the bar reports completion for its current progress, the activity, the
        // OnboardingFragmentListener type and ListenerAction(15) are passed to
        // Observables.runIfInstance. Otherwise nothing happens on resume.
        if (progressBar.isAnimationCompleted(progressBar.progress)) {
            Observables.runIfInstance(activity, OnboardingFragmentListener::class.java, ListenerAction(15))
        }
    }

    companion object {

        const val VISIBLE_FLAG = 0
    }

}
