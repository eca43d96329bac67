package co.sylavik.app.ui.screen.congrat

import android.view.ViewGroup
import congrat.layerscene.SceneTransitionListener
import kotlinx.coroutines.CoroutineScope

/**
 * The dynamic scene's enter animation as a coroutine block: runs [enterSceneWithAnimation] on the
 * laid-out scene root once the fragment is started.
 */
class EnterSceneAnimationCoroutine(
    private val fragment: DynamicSceneFragment,
    private val laidOutSceneRoot: ViewGroup,
    private val listener: SceneTransitionListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.enterSceneWithAnimation(laidOutSceneRoot, listener)
    }
}
