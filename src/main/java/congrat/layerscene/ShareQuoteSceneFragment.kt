/*
 * Shows a share-quote scene made of an image or Lottie animation, an optional subtitle and a share
 * button, all taken from the scene in the arguments. onCreate pulls dependencies from the
 * activity's component, and onCreateView binds the views and loads the image. onViewCreated then
 * leaves the views invisible and shifted down. The inherited enter transition slides and fades
 * them in with a stagger, after which a repeating animator starts. The exit transition fades them
 * out and reports its events to the waiting resumer. The presenter is attached only between
 * onResume and onPause.
 */
package congrat.layerscene

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import co.sylavik.app.deeplink.handler.CongratReinforceDeeplinkHandler
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene
import com.squareup.picasso.Picasso
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import co.sylavik.app.R
import lottie.LottieHelper
import lottie.LottieLoadListener
import app.clicks.ActionClickListener2
import app.ui.dispatch.ContinuationAdapter
import app.animation.ImageHelper
import app.animation.MarginAnimationListener
import javax.inject.Inject
import presenter.ScreenNamed
import app.congrat.scenes.DeeplinkLauncher
import media.LottieLoader
import app.binding2.FragmentSceneShareQuoteBinding
import app.ui.shared.DisplayUtils
import app.ui.shared.TextFormatter

class ShareQuoteSceneFragment : SceneFragment<ShareQuoteScene>(), ScreenNamed {

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var lottieLoader: LottieLoader

    @Inject
    lateinit var deeplinkHandler: CongratReinforceDeeplinkHandler

    @Inject
    lateinit var shareQuoteScenePresenter: DeeplinkLauncher<ScreenNamed>

    lateinit var binding: FragmentSceneShareQuoteBinding
    /**
     * The share button, icon and text move as one unit. createTransitionSet expands the group into
     * per-view transitions, and visibility and translation are set on the group as a whole.
     */
    private lateinit var shareButtonGroup: StreakProgressGroup

    /**
     * This is kept only so onDestroyView can stop the endless animator. It stays null until the
     * enter animation finishes and is reset when the view is destroyed.
     */
    private var revealAnimator: ValueAnimator? = null

    /**
     * This is set in onCreateView and read by onViewCreated and both transitions, so they treat
     * the subtitle the same way.
     */
    private var hasSubtitle = false

    override fun getSceneRoot(): ViewGroup = binding.root as ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are taken by hand from the activity's component, so all four lateinit
        // dependencies are set before onCreateView runs. The cast throws if the component is not
        // an ActivityComponent.
        val fragmentComponent = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val component = fragmentComponent.appComponent
        picasso = component.picassoProvider.get()
        lottieLoader = component.provideWorkManager()
        val activityComponent = fragmentComponent.activityComponent
        deeplinkHandler = activityComponent.congratReinforceHandlerProvider.get()
        shareQuoteScenePresenter = component.createDeeplinkLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_share_quote, container, false)

        // This must exist before onViewCreated and the transitions, which both use it.
        shareButtonGroup = StreakProgressGroup(binding.shareButton, binding.shareIcon, binding.shareText)

        ViewCompat.setElevation(binding.pictureView, DisplayUtils.dpToPx(8).toFloat())
        ViewCompat.setElevation(binding.lottieView, DisplayUtils.dpToPx(8).toFloat())

        // When the scene has no button text, the generic share label is used instead.
        binding.shareText.text = TextFormatter.format(scene.shareButtonText ?: resources.getText(R.string.action_share))

        // One listener is shared by the button and both image views, so a tap on any of them
        // reaches the same handler.
        val action2ClickListener = ActionClickListener2(this, 5)

        binding.shareButton.setOnClickListener(action2ClickListener)
        binding.lottieView.setOnClickListener(action2ClickListener)
        binding.pictureView.setOnClickListener(action2ClickListener)

        // Null and empty subtitles both count as absent, and the subtitle view is then made GONE.
        hasSubtitle = !scene.subtitle.isNullOrEmpty()
        if (hasSubtitle) {
            binding.subtitleText.text = TextFormatter.format(scene.subtitle!!)
        }

        // Only one of the two image views gets content. runEnterTransition reveals only that one,
        // so the other stays invisible.
        if (LottieHelper.isLottie(scene.imagePath)) {
            binding.lottieView.apply {
                setClipToOutline(true)
            }
            val lottieRequest = lottieLoader.load(scene.imagePath, false)
            val lottieCallback = LottieLoadListener(lottieRequest)
            lottieRequest.loadInto(binding.lottieView, lottieCallback)
        } else {
            // Paths that do not start with http go through ImageHelper first. noFade leaves the
            // appearance to the enter transition, and fit scales the image to the view.
            picasso.load(if (!scene.imagePath.startsWith("http")) ImageHelper.toImageUri(scene.imagePath) else scene.imagePath)
                    .noFade()
                    .fit()
                    .into(binding.pictureView, null)
        }

        return binding.root
    }

    override fun onEnterAnimationFinished() {
        lifecycleScope.launchWhenStarted {
            // Waiting for layout means the animator never starts on an unmeasured button.
            awaitLaidOut(binding.shareButton)
            // The value goes from 0 to 1 in 800 ms and back again, repeating until cancelled. Each
            // frame goes to MarginAnimationListener.
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = ENTER_INTERPOLATOR
                addUpdateListener(MarginAnimationListener(this@ShareQuoteSceneFragment, 2))
            }
            animator.start()
            revealAnimator = animator
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel so no further frame reaches views that are being
        // destroyed.
        revealAnimator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        revealAnimator = null
    }

    override fun onPause() {
        super.onPause()
        shareQuoteScenePresenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        shareQuoteScenePresenter.attachView(this)
    }

    /**
     * Every animated view starts invisible and shifted down by TRANSLATION_OFFSET (20 dp). The
     * enter transition later returns it to 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pictureView.visibility = View.INVISIBLE
        binding.pictureView.translationY = TRANSLATION_OFFSET

        binding.lottieView.visibility = View.INVISIBLE
        binding.lottieView.translationY = TRANSLATION_OFFSET

        shareButtonGroup.visibility = View.INVISIBLE
        shareButtonGroup.translationY = TRANSLATION_OFFSET

        if (hasSubtitle) {
            binding.subtitleText.text = TextFormatter.format(scene.subtitle!!)
            binding.subtitleText.visibility = View.INVISIBLE
            binding.subtitleText.translationY = TRANSLATION_OFFSET
        } else {
            binding.subtitleText.visibility = View.GONE
        }
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        // This is a 200 ms change of the visible parts to invisible, and its events are passed to
        // resumer.
        val transitionSet = AutoTransition().apply {
            duration = 200
            interpolator = ENTER_INTERPOLATOR
            addListener(TransitionListenerAdapter(resumer))
        }
        // This call must come before the visibility changes so they are captured and animated
        // rather than applied at once.
        TransitionManager.beginDelayedTransition(getSceneRoot(), transitionSet)
        binding.pictureView.visibility = View.INVISIBLE
        binding.lottieView.visibility = View.INVISIBLE
        shareButtonGroup.visibility = View.INVISIBLE
        if (hasSubtitle) {
            binding.subtitleText.visibility = View.INVISIBLE
        }
    }

    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, listener: SceneTransitionListener) {
        // This picks the same image view that received content in onCreateView.
        val imageView = if (LottieHelper.isLottie(scene.imagePath)) binding.lottieView else binding.pictureView
        // Each view animates for 300 ms, staggered by argument position: the image at 0 ms, the
        // button group at 50 ms and the subtitle at 100 ms. The subtitle is included even when it
        // is GONE.
        val transitionSet = createTransitionSet(
                duration = 300L,
                staggerDelay = 50L,
                componentInterpolator = ENTER_INTERPOLATOR,
                imageView, shareButtonGroup, binding.subtitleText)
        // The set's events go to the listener, whose end callback in SceneFragment calls
        // onEnterAnimationFinished.
        transitionSet.addListener(TransitionListenerAdapter(listener))
        TransitionManager.beginDelayedTransition(laidOutSceneRoot, transitionSet)
        imageView.visibility = View.VISIBLE
        imageView.translationY = 0f
        shareButtonGroup.visibility = View.VISIBLE
        shareButtonGroup.translationY = 0f
        if (hasSubtitle) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.translationY = 0f
        }
    }

    /**
     * Both screen-name methods return the same fixed name.
     */
    override fun getScreenName2(): String = "ShareQuoteSceneFragment"

    override fun getScreenName(): String = "ShareQuoteSceneFragment"
}
