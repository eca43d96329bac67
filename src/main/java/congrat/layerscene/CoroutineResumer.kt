/*
 * Resumes the stored Continuation with Unit when a scene transition starts or ends, so a suspended
 * coroutine can wait on a transition.
 */
package congrat.layerscene

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CoroutineResumer(private val continuation: Continuation<Unit>) : SceneTransitionListener {
    override fun onTransitionStart() {
        continuation.resume(Unit)
    }

    override fun onTransitionEnd() {
        continuation.resume(Unit)
    }
}
