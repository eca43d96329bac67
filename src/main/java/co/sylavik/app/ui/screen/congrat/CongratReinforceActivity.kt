/*
 * Plays a screen's sequence of congratulation scenes full screen, one scene fragment at a time in
 * a single container. The activity attaches itself to ScenePresenter as its SceneView in onResume
 * and detaches in onPause. Each show method records the scene and hands a fragment factory to
 * replaceCurrentSceneWith. That method waits for the outgoing fragment's exit transition, pads the
 * container, commits the new fragment, then reports the scene as closed and continued to the
 * presenter. Scenes that time themselves request their successor through requestNextSceneAfter,
 * and currentScene plus isLastScene survive activity recreation through the saved instance state.
 */
package co.sylavik.app.ui.screen.congrat

import app.imagecache.CongratsSceneHelper.toParcelable
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import co.sylavik.app.ui.screen.congrat.applyContainerPadding
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.ruleengine.data.congrat.CongratsScene
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene
import co.sylavik.shared.ruleengine.data.congrat.GoalProgressScene
import co.sylavik.shared.ruleengine.data.congrat.HabitChecklistScene
import co.sylavik.shared.ruleengine.data.congrat.Scene
import co.sylavik.shared.ruleengine.data.congrat.SceneWithSelfDeterminingDuration
import co.sylavik.shared.ruleengine.data.congrat.Screen
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene
import co.sylavik.shared.ruleengine.data.congrat.StreakScene
import co.sylavik.shared.ruleengine.data.congrat.VideoScene
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene
import com.squareup.picasso.Picasso
import app.congrat.scenes.DeeplinkLauncher
import congrat.layerscene.CongratTransitionListener
import congrat.layerscene.CongratsSceneFragment
import congrat.layerscene.CoroutineResumer
import congrat.layerscene.DailyPledgeConfirmSceneFragment as DailyPledgeSceneFragment
import congrat.layerscene.GoalProgressSceneFragment
import congrat.layerscene.LayerSceneFragment
import congrat.layerscene.SceneFragment as SceneBaseFragment
import congrat.layerscene.ShareQuoteSceneFragment
import congrat.layerscene.StreakSceneFragment
import congrat.layerscene.VideoSceneFragment
import congrat.layerscene.VideoSceneListener
import congrat.layerscene.ViewHeightListener
import app.animation.AnimationFactory
import app.animation.RitualAssetsHelper
import anim.AnimationInterpolators
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.imagecache.CongratsSceneHelper
import androidx.transition.TransitionManager
import o6.g_2
import interpolation.DecelerateInterpolator2
import app.storage.BooleanPreference
import app.task.Task2
import app.binding2.ActivityCongratReinforceBinding
import ze0.i0_2
import ze0.j_2
import app.ui.shared.ColorUtils
import app.congrat.scenes.ScenePresenter
import app.congrat.scenes.SceneView
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class CongratReinforceActivity : BaseActivity(), ActivityComponentProvider, SceneView, VideoSceneListener {

    private val activityComponent: ActivityComponent by lazy {
        val component = ActivityComponentFactory.create(this)
        component.injectCongratReinforceActivity(this)
        component
    }
    /**
     * Decoded from the extra written by IntentFactory.createIntent; the !! throws if the activity
     * is started without that extra, and the cast fails if the decoded scene is not a Screen.
     */
    val screen: Screen by lazy {
        CongratsSceneHelper.toScene(intent.getParcelableExtra<Parcelable>(EXTRA_SCREEN)!!) as Screen
    }
    /**
     * False when the extra is absent; it is passed to presenter.onSceneClosed for every scene.
     */
    private val fromScript by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_SCRIPT, false) }

    private lateinit var binding: ActivityCongratReinforceBinding
    @Inject lateinit var presenter: ScenePresenter
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var deeplinkLauncher: DeeplinkLauncher<*>
    @Inject lateinit var soundEffectsEnabled: BooleanPreference

    /**
     * Set before the fragment swap starts, so a timer from requestNextSceneAfter that compares
     * against it sees the newest scene even while an exit transition is still running.
     */
    @JvmField
    var currentScene: Scene? = null
    var isLastScene = false

    override fun getScreenName(): String = TAG

    //region SceneView Impl

    override fun showCongratsScene(congratsScene: CongratsScene, isLastScene: Boolean) {
        this.isLastScene = isLastScene

        val hasSound = soundEffectsEnabled.value

        // 5,000 ms when sound effects are on and 2,000 ms when they are off; no timer is started
        // for the last scene.
        val delayInMillis = if (hasSound) {
            2_000L + 3_000L
        } else {
            2_000L
        }

        // Non-immediate, so the container padding first waits for the tap-anywhere text to have a
        // height.
        replaceCurrentSceneWith(congratsScene, isLastScene, false) {
            CongratsSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(congratsScene))
                }
            }
        }

        if (!isLastScene) {
            requestNextSceneAfter(delayInMillis, congratsScene)
        }
    }

    override fun showMessage(backgroundColor: String) {
        binding.background.setBackgroundColor(ColorUtils.parseColor(Color.TRANSPARENT, backgroundColor))
    }

    override fun showTitledMessage(backgroundImage: String, backgroundColor: String, hasBlur: Boolean) {
        loadBackgroundImage(backgroundImage, hasBlur)
        binding.background.setBackgroundColor(ColorUtils.parseColor(Color.TRANSPARENT, backgroundColor))
    }

    override fun showTextScene(backgroundImage: String, hasBlur: Boolean) {
        // A blank image skips the image load and the resource lookup. A background resource is
        // set only when RitualAssetsHelper maps the string to one.
        if (backgroundImage.isNotBlank()) {
            loadBackgroundImage(backgroundImage, hasBlur)
            val backgroundResource = RitualAssetsHelper.toBackgroundResource(backgroundImage)

            if (backgroundResource != null) {
                binding.background.setBackgroundResource(backgroundResource.resId)
            }
        }
    }

    override fun showGoalProgressScene(goalScene: GoalProgressScene, isLastScene: Boolean) {
        replaceCurrentSceneWith(goalScene, isLastScene, false) {
            GoalProgressSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(goalScene))
                }
            }
        }
    }

    override fun showDynamicScene(dynamicScene: DynamicScene, isLastScene: Boolean) {
        replaceCurrentSceneWith(dynamicScene, isLastScene, false) {
            DynamicSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(dynamicScene))
                }
            }
        }
    }

    override fun showStreakScene(streakScene: StreakScene, isLastScene: Boolean) {
        // Immediate, so the container padding is zero for this scene.
        replaceCurrentSceneWith(streakScene, isLastScene, true) {
            StreakSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(streakScene))
                }
            }
        }

        if (!isLastScene) {
            // For example, streak 7 with maxStreak 7 waits 11,226 ms, and streak 3 with maxStreak
            // 7 waits 9,282 ms.
            val delayInMillis = if (streakScene.streak == streakScene.maxStreak) {
                11_226L
            } else {
                9_282L
            }

            requestNextSceneAfter(delayInMillis, streakScene)
        }
    }

    override fun showVideoScene(scene: VideoScene, isLastScene: Boolean) {
        this.isLastScene = isLastScene
        // No timer is started here; the video fragment reports its end through
        // onVideoSceneChanged, which requests the next scene.
        replaceCurrentSceneWith(scene, isLastScene, true) { videoSceneFragment(scene, isLastScene) }
    }

    /**
     * Unlike most scene fragments, this one also receives isLastScene in its arguments.
     */
    private fun videoSceneFragment(scene: VideoScene, isLastScene: Boolean) = VideoSceneFragment().apply {
        arguments = Bundle().apply {
            putParcelable(KEY_SCENE, toParcelable(scene))
            putBoolean(KEY_IS_LAST_SCENE, isLastScene)
        }
    }

    /**
     * Plays the current video scene: its scene fragment is shown anew, which starts its video. Any
     * other current scene is left as it is.
     */
    fun playVideo() {
        val scene = currentScene as? VideoScene ?: return
        // The fragment is replaced even when one with the same scene is already shown, unlike
        // replaceCurrentSceneWith, which skips an equal scene.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.container, videoSceneFragment(scene, isLastScene), FRAGMENT_TAG)
        }
    }

    /**
     * Only logs: no fragment is shown, currentScene is unchanged and no presenter callback is made
     * from here.
     */
    override fun showHabitChecklistScene(scene: HabitChecklistScene) {
        //The HabitChecklist Scene is not implemented for Android
        Ln.wtf(TAG, "HabitChecklistScene is not implemented for Android")
    }

    override fun showLayerScene(scene: LayerScene, isLastScene: Boolean) {
        replaceCurrentSceneWith(scene, isLastScene, true) {
            LayerSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(scene))
                    putBoolean(KEY_IS_LAST_SCENE, isLastScene)
                }
            }
        }
    }

    /**
     * The parameter shadows the currentScene property, so every use inside this method refers to
     * the parameter.
     */
    override fun showDailyPledgeScene(currentScene: DailyPledgeConfirmScene, isLastScene: Boolean) {
        replaceCurrentSceneWith(currentScene, isLastScene, false) {
            DailyPledgeSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(currentScene))
                }
            }
        }
    }

    override fun showShareQuoteScene(shareQuoteScene: ShareQuoteScene, isLastScene: Boolean) {
        replaceCurrentSceneWith(shareQuoteScene, isLastScene, false) {
            ShareQuoteSceneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SCENE, toParcelable(shareQuoteScene))
                }
            }
        }
    }

    override fun hideContent() {
        // INVISIBLE, as in onCreate: the hidden text keeps its height, which the next scene's
        // container padding waits for.
        binding.tapAnywhereText.visibility = View.INVISIBLE
        setContainerClickable(false)
    }

    override fun showLoading() {
        // Brings the tap-anywhere text in over 300 ms after a 3,000 ms start delay, with the
        // activity passed to the listener.
        val transition = g_2()
        transition.addTarget(binding.tapAnywhereText)
        transition.duration = 300
        transition.startDelay = 3_000
        transition.addListener(CongratTransitionListener(this))
        transition.interpolator = DecelerateInterpolator2()

        TransitionManager.beginDelayedTransition(binding.background, transition)
        binding.tapAnywhereText.visibility = View.VISIBLE

        // A null or empty ctaTitle keeps the text the layout already has.
        if (!screen.ctaTitle.isNullOrEmpty()) {
            binding.tapAnywhereText.text = screen.ctaTitle
        }
    }

    override fun hideLoading() {
        // Replaces any background colour or resource set by showMessage, showTitledMessage or
        // showTextScene.
        binding.background.setBackgroundResource(R.color.black)
    }

    override fun showCloseAction() {
        // Copied to a local so the type check applies to a stable value; layer scenes never get
        // the bottom bar from here.
        val currentScene = currentScene
        if (currentScene !is LayerScene) {
            binding.bottomBar.visibility = View.VISIBLE
            val animation = AnimationFactory.fadeIn(FADE_ANIMATION_DURATION)
            animation.interpolator = AnimationInterpolators.standard
            binding.bottomBar.startAnimation(animation)
        }
    }

    override fun onSceneDismissed() {
        // When the bar is hidden, it is shown now and shown again after 5,000 ms; nothing happens
        // when it is already visible.
        if (binding.bottomBar.visibility != View.VISIBLE) {
            showCloseAction()
            Task2.delay(5_000).continueWith {
                showCloseAction()
            }
        }
    }

    override fun close() {
        finish()
    }

    override fun showNextScene() {
        Ln.i(TAG, "Not implemented for Android")
    }

    //endregion

    //region VideoSceneListener

    override fun onVideoSceneAttached() {
        // Kept on while the video fragment is attached and cleared in onVideoSceneChanged.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hideFooter()
    }

    override fun onVideoSceneChanged(scene: VideoScene, isLastScene: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The last video ends the activity. Any other video asks for the next scene after no
        // delay, still subject to the currentScene check.
        if (isLastScene) {
            finish()
        } else {
            hideFooter()
            requestNextSceneAfter(0, scene)
        }
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_congrat_reinforce)
        // INVISIBLE rather than GONE keeps a measurable height, which the non-immediate container
        // padding reads.
        binding.tapAnywhereText.visibility = View.INVISIBLE
        // Both views end the activity when tapped. The container starts disabled, so taps on it do
        // nothing until setContainerClickable(true) is called.
        binding.container.setOnClickListener { finish() }
        binding.bottomBar.setOnClickListener { finish() }
        setContainerClickable(false)

        // Restores what onSaveInstanceState wrote; a missing scene key leaves currentScene null.
        savedInstanceState?.let {
            if (it.containsKey(KEY_CURRENT_SCENE)) {
                currentScene = CongratsSceneHelper.toScene(it.getParcelable<Parcelable>(KEY_CURRENT_SCENE)!!) as Scene
            }

            if (it.containsKey(KEY_IS_LAST_SCENE)) {
                isLastScene = it.getBoolean(KEY_IS_LAST_SCENE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching comes first, so onScreenStart can reach this view. currentScene is null on a
        // fresh start and holds the restored scene after recreation.
        presenter.attachView(this)
        presenter.onScreenStart(screen, currentScene)
    }

    override fun onPause() {
        super.onPause()
        // While detached, replaceCurrentSceneWith skips the fragment commit but still reports to
        // the presenter.
        presenter.detachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null scene is not written, so the restore leaves currentScene null. isLastScene is
        // always written.
        currentScene?.let {
            outState.putParcelable(KEY_CURRENT_SCENE, CongratsSceneHelper.toParcelable(it))
        }

        outState.putBoolean(KEY_IS_LAST_SCENE, isLastScene)
    }

    override fun provideComponent(): ActivityComponent = activityComponent

    public override fun setupActivityComponent() {
        // Reading the lazy value is enough to build the component and run the injection.
        activityComponent
    }

    //endregion

    //region Private Funs

    fun replaceCurrentSceneWith(
        scene: Scene,
        isLastScene: Boolean,
        immediate: Boolean,
        createFragment: () -> Fragment
    ) {

        currentScene = scene
        this.isLastScene = isLastScene
        // The block suspends while the lifecycle is below CREATED and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            val currentFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)

            // The swap is skipped when the tagged fragment already shows an equal scene; the
            // presenter calls at the end still run in that case.
            if (currentFragment == null || (currentFragment as SceneBaseFragment<*>).scene != scene) {

                if (currentFragment != null) {
                    if (currentFragment is SceneBaseFragment<*>) {
                        // Wait until the outgoing scene has finished its exit transition
                        suspendCoroutine<Unit> {
                            // The coroutine resumes only when the CoroutineResumer is invoked, so
                            // the padding, commit and presenter calls all wait on this exit
                            // transition.
                            currentFragment.runExitTransition(CoroutineResumer(it))
                        }
                    } else {
                        throw IllegalStateException("CongratReinforceActivity works only with SceneBaseFragments.")
                    }
                }

                // Runs after the old fragment has left and before the new one is committed, so the
                // new scene is laid out inside the final padding.
                applyContainerPadding(immediate)

                if (presenter.isViewAttached()) {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        replace(R.id.container, createFragment(), FRAGMENT_TAG)
                    }
                }
            }

            // Both calls run on every invocation in this order, whether or not a fragment was
            // committed.
            presenter.onSceneClosed(scene, fromScript)
            presenter.onContinue(scene)
        }
    }

    private suspend fun applyContainerPadding(immediate: Boolean) {
        // Immediate scenes get zero for both padding values without waiting for a layout.
        if (immediate) {
            applyContainerPadding(binding.container, this, 0, 0)
            return
        }

        // For example, text 48 px tall gives padding values of 48 and 48. A height of 0 means the
        // view has not been laid out yet, so the coroutine waits for the next global layout
        // through ViewHeightListener.
        val footerHeight = if (binding.tapAnywhereText.height > 0) {
            binding.tapAnywhereText.height
        } else {
            suspendCoroutine<Int> { continuation ->
                binding.tapAnywhereText.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(binding.tapAnywhereText, continuation))
            }
        }

        applyContainerPadding(binding.container, this, footerHeight, footerHeight)
    }

    fun requestNextSceneAfter(delayInMillis: Long, runForScene: SceneWithSelfDeterminingDuration) {
        // The delay runs on lifecycleScope, so a pending request is dropped when the activity is
        // destroyed.
        lifecycleScope.launch {
            delay(delayInMillis)
            // This skips stale requests. For example, a congrats scene shown at 0 ms with a 2,000
            // ms delay is ignored if a streak scene replaced it at 1,000 ms.
            if (runForScene == currentScene) {
                presenter.onSceneShown(screen, runForScene)
            }
        }
    }

    fun setContainerClickable(clickable: Boolean) {
        // Both flags are set together, so a disabled container neither receives nor handles taps.
        binding.container.isClickable = clickable
        binding.container.isEnabled = clickable
    }

    fun hideFooter() {
        binding.bottomBar.visibility = View.GONE

        val animation = AnimationFactory.fadeOut(FADE_ANIMATION_DURATION)
        animation.interpolator = AnimationInterpolators.standard
        binding.bottomBar.startAnimation(animation)
    }

    fun hideCta() {
        binding.footer.footerCta.visibility = View.GONE
        binding.footer.footerLabel.visibility = View.GONE
    }

    fun loadBackgroundImage(imageUrl: String, addBlurEffect: Boolean) {
        // The blur flag only chooses which image view loads the picture; the overlay is shown in
        // both cases.
        val imageView = if (addBlurEffect) {
            binding.blurredImage
        } else {
            binding.backgroundImage
        }

        imageView.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE

        picasso.load(imageUrl)
            .apply {
                // The blurred view appears without a fade or placeholder; the plain view keeps
                // Picasso's defaults.
                if (addBlurEffect) {
                    noFade().noPlaceholder()
                }
            }
            .into(imageView, null)
    }

    fun applySceneToPresenter(scene: SceneWithSelfDeterminingDuration) {
        // The same presenter call as requestNextSceneAfter, but immediate and without the
        // currentScene check.
        presenter.onSceneShown(screen, scene)
    }

    //endregion

    object IntentFactory {
        /**
         * Writes the two extras that the screen and fromScript lazies read back when the activity
         * starts.
         */
        fun createIntent(activity: Activity?, screen: Screen, fromScript: Boolean): Intent {
            return Intent(activity, CongratReinforceActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, toParcelable(screen))
                putExtra(EXTRA_IS_FROM_SCRIPT, fromScript)
            }
        }
    }

    companion object {
        private const val TAG = "CongratReinforceActivity"
        private const val EXTRA_SCREEN = "EXTRA_SCREEN"
        private const val EXTRA_IS_FROM_SCRIPT = "EXTRA_IS_FROM_SCRIPT"
        private const val KEY_CURRENT_SCENE = "KEY_CURRENT_SCENE"
        private const val KEY_IS_LAST_SCENE = "KEY_IS_LAST_SCENE"
        /**
         * The argument key used by every scene fragment's bundle. FRAGMENT_TAG marks the single
         * scene fragment in R.id.container, which replaceCurrentSceneWith looks up.
         */
        private const val KEY_SCENE = "SceneBaseFragment.KEY_SCENE"
        private const val FRAGMENT_TAG = "CongratReinforceActivity.CURRENT_FRAGMENT_TAG"
        private const val FADE_ANIMATION_DURATION = 200L
    }

}
