/*
 * Shows a scene's title, subtitle and one media view, then runs the scene's enter and exit
 * transitions. The media view is a Lottie view when iconPath is a Lottie asset and a Picasso image
 * view otherwise. A separate choice of strategy, by whether iconPath starts with "http", decides
 * when that media is loaded and shown. onCreate takes picasso and lottieLoader from the activity
 * component, and onCreateView binds the texts and builds the strategy. onViewCreated then hides
 * every view, and a remote strategy loads and reveals its media only in onEnterAnimationFinished.
 */
package co.sylavik.app.ui.screen.congrat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.animation.ImageHelper
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.lottie.isLottieAsset
import app.ui.dispatch.ContinuationAdapter as AppInfo
import media.LottieLoader
import app.ui.shared.TextFormatter
import co.sylavik.app.R
import app.binding2.FragmentSceneDynamicBinding
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene
import com.squareup.picasso.Picasso
import congrat.layerscene.CoroutineResumer
import congrat.layerscene.SceneTransitionListener
import congrat.layerscene.SceneFragment
import congrat.layerscene.TransitionListenerAdapter
import congrat.layerscene.awaitImageHeight
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SceneFragment] showing the title, subtitle and media of the received [SceneFragment.scene].
 * The media is either a lottie animation or an image, coming from a local path or a remote url.
 */
class DynamicSceneFragment : SceneFragment<DynamicScene>() {

    /**
     * Handles media coming from a local path.
     * The media is loaded before the enter scene animation.
     */
    private inner class LocalSrcStrategy(mediaPath: String, mediaTarget: MediaTarget) : MediaLoadingStrategy(mediaPath = mediaPath, mediaTarget = mediaTarget) {

        /**
         * Because this is false, onEnterAnimationFinished does nothing for local media, which is
         * already in place before the enter animation.
         */
        override fun isRemote() = false

        override suspend fun loadBeforeInitializationAnimation() {}

        /**
         * The load is awaited until the view has a height, so its size is known before the scene
         * animates in. Only MediaLoadingFailedException is caught and logged; any other exception
         * still propagates.
         */
        override suspend fun loadBeforeEnterSceneAnimation() {
            try {
                mediaTarget.loadMedia(mediaPath)
                awaitImageHeight(mediaTarget.view)
            } catch (exception: MediaLoadingFailedException) {
                Ln.e("DynamicSceneFragment", "Failed to load mediaPath=$mediaPath. Reason: ${exception.message}")
            }
        }

        /**
         * Undoes the hidden, offset state set by resetMediaForEnter.
         */
        override fun showInitialMedia() {
            mediaTarget.view.apply {
                visibility = View.VISIBLE
                translationY = 0f
            }
        }

        override fun revealMedia() {
            // do-nothing
        }

        /**
         * Chains the title below the media, then hides and offsets the media by
         * TRANSLATION_OFFSET, as onViewCreated does for the title and subtitle.
         */
        override fun resetMediaForEnter() {
            mediaTarget.view.let {
                alignConstraints(it)
                it.visibility = View.INVISIBLE
                it.translationY = TRANSLATION_OFFSET
            }
        }

        override fun getMediaView(): View = mediaTarget.view
    }

    /**
     * Handles media coming from a remote url.
     * Loading is postponed until [SceneFragment.onEnterAnimationFinished], after which the constraint chain is aligned and the media revealed.
     */
    private inner class RemoteSrcStrategy(mediaPath: String, mediaTarget: MediaTarget) : MediaLoadingStrategy(mediaPath = mediaPath, mediaTarget = mediaTarget) {

        override fun isRemote() = true

        override suspend fun loadBeforeEnterSceneAnimation() {}

        /**
         * Runs from onEnterAnimationFinished, after the enter animation. A failed load is only
         * logged, and the caller still calls revealMedia afterwards.
         */
        override suspend fun loadBeforeInitializationAnimation() {
            try {
                mediaTarget.loadMedia(mediaPath)
                awaitImageHeight(mediaTarget.view)
            } catch (exception: MediaLoadingFailedException) {
                Ln.e("DynamicSceneFragment", "Failed to load mediaPath=$mediaPath. Reason: ${exception.message}")
            }
        }

        override fun showInitialMedia() {
            // do-nothing
        }

        /**
         * The title is chained below the media only here, so it keeps its original top constraint
         * during the enter animation. The caller starts a delayed transition first, so this layout
         * change and the new visibility are animated.
         */
        override fun revealMedia() {
            mediaTarget.view.let {
                alignConstraints(it)
                mediaTarget.view.visibility = View.VISIBLE
            }
        }

        /**
         * Only hides the view and applies no translation, because remote media is revealed where
         * it stands.
         */
        override fun resetMediaForEnter() {
            mediaTarget.view.visibility = View.INVISIBLE
        }

        override fun getMediaView(): View? = null
    }

    /**
     * These lateinit fields are set in onCreate (picasso, lottieLoader) and onCreateView (binding,
     * mediaLoadingStrategy). Reading one earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var picasso: Picasso
    internal lateinit var lottieLoader: LottieLoader
    internal lateinit var binding: FragmentSceneDynamicBinding

    internal lateinit var mediaLoadingStrategy: MediaLoadingStrategy

    override fun getScreenName2(): String = "DynamicSceneFragment"

    /**
     * Hides the image, animation, title and subtitle inside one 200 ms delayed transition on the
     * root. The listener is wrapped in TransitionListenerAdapter so the caller is resumed through
     * it.
     */
    override fun runExitTransition(listener: CoroutineResumer) {
        val exitTransition = o6.a_2()
                .setDuration(200L)
                .setInterpolator(ENTER_INTERPOLATOR)
                .addListener(TransitionListenerAdapter(listener))
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, exitTransition)
        binding.image.visibility = View.INVISIBLE
        binding.animationView.visibility = View.INVISIBLE
        binding.title.visibility = View.INVISIBLE
        binding.subtitle.visibility = View.INVISIBLE
    }

    override fun getSceneRoot(): ViewGroup {
        return binding.root as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's component is the activity component extended with AppInfo(this).
        // lottieLoader comes from provideWorkManager, as that name stands.
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(AppInfo(this)).appComponent
        picasso = component.picassoProvider.get()
        lottieLoader = component.provideWorkManager()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_dynamic, container, false)
        // A null title becomes an empty string, but a null subtitle throws NullPointerException
        // through !!.
        binding.title.text = TextFormatter.format(scene.title ?: "")
        binding.subtitle.text = TextFormatter.format(scene.subtitle!!)

        // Media kind and source are chosen independently, giving four combinations. For example,
        // an http or https URL to a Lottie asset uses a LottieMediaTarget with RemoteSrcStrategy.
        // Any other path is first turned into a URI by ImageHelper.toImageUri.
        val mediaTarget = if (scene.iconPath.isLottieAsset()) LottieMediaTarget() else PicassoMediaTarget()
        mediaLoadingStrategy = if (scene.iconPath.startsWith("http")) {
            RemoteSrcStrategy(mediaPath = scene.iconPath, mediaTarget = mediaTarget)
        } else {
            LocalSrcStrategy(mediaPath = ImageHelper.toImageUri(scene.iconPath), mediaTarget = mediaTarget)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both media views are hidden, so the one the target does not use stays invisible.
        binding.image.visibility = View.INVISIBLE
        binding.animationView.visibility = View.INVISIBLE

        binding.title.visibility = View.INVISIBLE
        binding.title.translationY = TRANSLATION_OFFSET

        binding.subtitle.visibility = View.INVISIBLE
        binding.subtitle.translationY = TRANSLATION_OFFSET

        // This relies on mediaLoadingStrategy having been assigned in onCreateView.
        mediaLoadingStrategy.resetMediaForEnter()
    }

    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, listener: SceneTransitionListener) {
        // launchWhenStarted delays the animation coroutine until the lifecycle reaches STARTED and
        // suspends it while the fragment is below that state.
        lifecycleScope.launchWhenStarted(EnterSceneAnimationCoroutine(fragment = this, laidOutSceneRoot = laidOutSceneRoot, listener = listener))
    }

    override fun onEnterAnimationFinished() {
        if (mediaLoadingStrategy.isRemote()) {
            lifecycleScope.launchWhenStarted {
                mediaLoadingStrategy.loadBeforeInitializationAnimation()
                // A null transition makes TransitionManager use its default AutoTransition for the
                // reveal.
                TransitionManager.beginDelayedTransition(getSceneRoot(), null)
                mediaLoadingStrategy.revealMedia()
            }
        }
    }

    /**
     * Decides when the [DynamicScene.iconPath] media is loaded and revealed,
     * depending on whether it is local or remote.
     */
    internal abstract inner class MediaLoadingStrategy(val mediaPath: String, val mediaTarget: MediaTarget) {

        /**
         * Returns whether the [mediaPath] and [mediaTarget] for this strategy is remote or local.
         */
        abstract fun isRemote(): Boolean

        /**
         * Returns the [mediaTarget] view if isLocal or null if isRemote
         */
        abstract fun getMediaView(): View?

        /**
         * Loads the [mediaPath] binding it to the view provided by [mediaTarget].
         * Suspends the execution until the image size is known, meaning that the image is ready to be drawn.
         */
        @Throws(MediaLoadingFailedException::class)
        abstract suspend fun loadBeforeInitializationAnimation()

        /**
         * This is the local-media counterpart of loadBeforeInitializationAnimation, run before the
         * enter animation. The remote strategy leaves it empty.
         */
        @Throws(MediaLoadingFailedException::class)
        abstract suspend fun loadBeforeEnterSceneAnimation()

        /**
         * Reveals [mediaTarget.view] in the beginning of the entering animation.
         */
        abstract fun showInitialMedia()

        /**
         * Reveals [mediaTarget.view] in the end of the entering animation.
         */
        abstract fun revealMedia()

        /**
         * Resets values of both constraint chain and media [View.getVisibility] and [View.getTranslationY] values
         * used for entering animation.
         */
        abstract fun resetMediaForEnter()
    }

    /**
     * Chooses which of the two image views receives the media, and how the media is loaded into
     * it.
     */
    interface MediaTarget {

        val view: ImageView

        @Throws(MediaLoadingFailedException::class)
        suspend fun loadMedia(path: String)
    }

    private inner class LottieMediaTarget : MediaTarget {

        override val view: ImageView
            get() = binding.animationView

        override suspend fun loadMedia(path: String) {
            // Suspends until one of the callbacks given the continuation resumes it. Cancelling
            // the coroutine cancels the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                binding.animationView.apply {
                    n.clear()
                    d(SuspendResumeCallback(continuation))
                }
                val successListener = LottieLoadListener(path, continuation)
                lottieLoader.load(scene.iconPath, false).loadInto(binding.animationView, successListener)
            }
        }
    }

    inner class PicassoMediaTarget : MediaTarget {

        override val view: ImageView
            get() = binding.image

        override suspend fun loadMedia(path: String) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val target = BitmapLoadTarget(continuation, this)
                // Storing the target in the view's tag keeps a strong reference to it. Picasso
                // holds targets only weakly, so an unreferenced target could be collected before
                // the load completes.
                binding.image.tag = target
                picasso.load(path).into(target)
            }
        }
    }

    /**
     * Wraps either a message or another exception, and is the only failure the strategies catch
     * and log.
     */
    class MediaLoadingFailedException : Exception {
        constructor(cause: String) : super(cause)
        constructor(e: Exception?) : super(e)
    }

    // Places the title below the given media view.
    private fun alignConstraints(view: ImageView) {
        // Replaces the title's top-to-top constraint (-1 is UNSET) with top-to-bottom of the media
        // view. The media's bottom is then tied to the title, forming a vertical chain. The
        // require calls throw IllegalArgumentException when no layout params exist, and the casts
        // fail unless the parent is a ConstraintLayout.
        val layoutParams = binding.title.layoutParams
        require(layoutParams != null)
        layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = -1
        layoutParams.topToBottom = view.id
        binding.title.layoutParams = layoutParams

        view.apply {
            val imageLayoutParams = view.layoutParams
            require(imageLayoutParams != null)
            imageLayoutParams as ConstraintLayout.LayoutParams
            imageLayoutParams.bottomToTop = binding.title.id
            view.layoutParams = imageLayoutParams
        }
    }

}
