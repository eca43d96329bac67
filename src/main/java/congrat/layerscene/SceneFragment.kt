/*
 * Base class for fragments that each show one congratulation scene read from the fragment
 * arguments. On every resume it waits for the subclass's root view to be laid out, then runs the
 * subclass's enter transition and calls onEnterAnimationFinished when that transition ends.
 * Subclasses supply the root, both transitions and delays scaled by the system animation setting.
 */
package congrat.layerscene

import android.os.Parcelable
import android.provider.Settings
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.requireActivityStarted
import co.sylavik.shared.ruleengine.data.congrat.Scene
import app.imagecache.CongratsSceneHelper
import interpolators.AccelerateInterpolator2
import interpolation.DecelerateInterpolator2
import kotlinx.coroutines.delay
import app.ui.shared.DisplayUtils

abstract class SceneFragment<T : Scene> : BaseFragment() {
    companion object {
        @JvmField
        val TRANSLATION_OFFSET = DisplayUtils.dpToPx(20).toFloat()

        @JvmField
        val NEGATIVE_TRANSLATION_OFFSET = -TRANSLATION_OFFSET

        private const val KEY_SCENE = "SceneBaseFragment.KEY_SCENE"

        @JvmField
        val ENTER_INTERPOLATOR = DecelerateInterpolator2()

        @JvmField
        val EXIT_INTERPOLATOR = AccelerateInterpolator2()
    }

    /**
     * This is resolved on first access to scene and then cached. The arguments must hold a
     * parcelable under KEY_SCENE, otherwise the !! throws.
     */
    private val sceneLazy = lazy {
        val nativeScene: Parcelable = requireArguments().getParcelable(KEY_SCENE)!!
        CongratsSceneHelper.toScene(nativeScene) as T
    }
    val scene: T
        get() = sceneLazy.value

    abstract fun getSceneRoot(): ViewGroup

    abstract fun runExitTransition(resumer: CoroutineResumer)

    protected abstract fun runEnterTransition(laidOutSceneRoot: ViewGroup, listener: SceneTransitionListener)

    protected open fun onEnterAnimationFinished() {
        // do nothing
    }

    override fun onResume() {
        super.onResume()
        // The block runs only while the fragment is at least STARTED. Waiting for layout keeps
        // subclasses from animating views that have no size yet.
        lifecycleScope.launchWhenStarted {
            val sceneRoot = getSceneRoot()
            awaitLaidOut(sceneRoot)
            runEnterTransition(sceneRoot, object : SceneTransitionListener {
                override fun onTransitionEnd() {
                    onEnterAnimationFinished()
                }

                override fun onTransitionCancel() {
                }
            })
        }
    }

    /**
     * Suspends for [durationMillis] scaled by the system transition animation scale.
     */
    protected suspend fun transitionDelay(durationMillis: Long) {
        // The global transition scale defaults to 1 when it is unset. For example, 300 ms at scale
        // 0.5 waits 150 ms, and at scale 0 (animations off) it waits 0.
        val globalAnimationScale = Settings.Global.getFloat(requireActivityStarted().contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f)
        delay((durationMillis * globalAnimationScale).toLong())
    }
}
