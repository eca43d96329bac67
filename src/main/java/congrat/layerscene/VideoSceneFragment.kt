/*
 * Plays a local video for a scene and reports progress to a host that implements
 * VideoSceneListener. onCreate gets a VideoPlayerWrapper from the activity component. onCreateView
 * ties the player to the fragment lifecycle, registers this fragment for playback events and
 * starts scene.url, with a loading view shown until onReady. onResume enters full screen and
 * onDestroy clears the full-screen system UI flags. The host is picked up in onActivityCreated and
 * dropped in onDetach; it is told when the fragment is attached, when its enter animation finishes
 * and when the video ends.
 */
package congrat.layerscene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.b2_2
import androidx.databinding.DataBindingUtil
import app.binding2.VideoSceneBinding
import app.clicks.ActionClickListener
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.ColorUtils
import app.window.SystemUiUtils
import co.sylavik.app.R
import co.sylavik.app.manager.VideoPlayerWrapper
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.ruleengine.data.congrat.VideoScene
import o6.v_2
import o6.w_2

class VideoSceneFragment : SceneFragment<VideoScene>(),
    VideoPlayerWrapper.PlaybackListener {
    companion object {
        private const val INITIAL_VALUE = 0
    }

    lateinit var videoPlayerWrapper: VideoPlayerWrapper
    /**
     * Read lazily from the arguments: requireArguments throws if no arguments were set, and a
     * missing key reads as false.
     */
    private val isLastScene by lazy { requireArguments().getBoolean("KEY_IS_LAST_SCENE") }
    lateinit var binding: VideoSceneBinding
    /**
     * Stays null when the host does not implement VideoSceneListener, and every call on it is then
     * skipped.
     */
    var listener: VideoSceneListener? = null
    override fun getScreenName2(): String {
        return "VideoSceneFragment"
    }

    override fun getSceneRoot(): ViewGroup {
        return binding.root as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a context implementing VideoSceneListener is kept, and the host is notified right
        // away that the scene is attached.
        if (context is VideoSceneListener) {
            listener = context as VideoSceneListener
            listener!!.onVideoSceneAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoPlayerWrapper = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this)).videoPlayerWrapper()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<VideoSceneBinding>(
            inflater,
            R.layout.fragment_scene_video,
            container,
            false
        )
        binding.loadingView.visibility = View.VISIBLE
        // The color is parsed and applied to the shutter and the controls only when this check on
        // backgroundColor passes; otherwise the layout's own colors remain.
        if (b2_2.t0(scene.backgroundColor)) {
            val backgroundColor: Int = ColorUtils.parseColor(
                INITIAL_VALUE,
                scene.backgroundColor
            )
            binding.videoPlayer.setShutterBackgroundColor(backgroundColor)
            ViewUtils.setBackgroundColor(backgroundColor, binding.controls)
        }
        // 0.5625 is 9/16, a portrait frame; for example, a 1080-wide frame is 1920 tall.
        binding.aspectRatioFrame.setAspectRatio(0.5625f)
        videoPlayerWrapper.attachPlayer(lifecycle, binding.videoPlayer)
        // The listener is registered before playback starts, so onReady, which hides the loading
        // view, reaches this fragment.
        videoPlayerWrapper.listener = this
        videoPlayerWrapper.playLocalVideo(scene.url)
        binding.actionButton.setOnClickListener(
            ActionClickListener(
                this,
                9
            )
        )
        return binding.root
    }

    override fun onReady() {
        // Hides the loading view that was made visible in onCreateView.
        binding.loadingView.visibility = View.GONE
    }

    // A finished video ends the scene: the host offers its close action.
    override fun onFinished() {
        listener?.onSceneDismissed()
    }

    /**
     * Buffering and idle states are ignored, so the loading view is not shown again after onReady.
     */
    override fun onBuffering() {}
    override fun onIdle() {}
    override fun onResume() {
        super.onResume()
        SystemUiUtils.enterFullScreen(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        val decorView = requireActivity().window.decorView
        // Clears the stable-layout, hide-navigation, full-screen and immersive flags on the
        // activity's decor view, so the activity leaves full screen once this fragment is gone.
        // All other flags keep their values.
        decorView.systemUiVisibility = (decorView.systemUiVisibility
                and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
                and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
                and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
                and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
                and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                and View.SYSTEM_UI_FLAG_IMMERSIVE.inv()
                and View.SYSTEM_UI_FLAG_FULLSCREEN.inv())
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means a detached fragment no longer calls into the activity.
        if (listener != null) {
            listener = null
        }
    }

    override fun onEnterAnimationFinished() {
        if (listener != null) {
            // Passes the scene and the isLastScene argument read from the fragment's arguments.
            listener!!.onVideoSceneChanged(scene, isLastScene)
        }
    }

    override fun runEnterTransition(
        laidOutSceneRoot: ViewGroup,
        animationListener: SceneTransitionListener
    ) {
        val transitionDuration = 300L
        val transition: w_2 = createTransitionSet(
            transitionDuration,
            50L,
            ENTER_INTERPOLATOR,
            binding.videoPlayer
        )
        transition.N(SceneTransitionEndListener(animationListener))
        v_2.a(laidOutSceneRoot, transition)
        // After the enter transition, the controls and the player end up visible at translationY
        // 0; runExitTransition moves them back to invisible at -TRANSLATION_OFFSET.
        binding.controls.visibility = View.VISIBLE
        binding.controls.translationY = 0.0f
        binding.videoPlayer.visibility = View.VISIBLE
        binding.videoPlayer.translationY = 0.0f
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        val transitionDuration = 200L
        val transition: w_2 = createTransitionSet(
            transitionDuration,
            0L,
            EXIT_INTERPOLATOR,
            binding.videoPlayer
        )
        transition.N(SceneTransitionEndListener(resumer))
        // binding.root is the same view that getSceneRoot returns.
        v_2.a(binding.root as ViewGroup, transition)
        binding.controls.visibility = View.INVISIBLE
        binding.controls.translationY = -TRANSLATION_OFFSET
        binding.videoPlayer.visibility = View.INVISIBLE
        binding.videoPlayer.translationY = -TRANSLATION_OFFSET
    }
}
