/*
 * Bridges androidx Transition callbacks to a SceneTransitionListener: end and resume both call
 * onTransitionEnd, while start, cancel and pause do nothing.
 */
package congrat.layerscene

import androidx.transition.Transition

internal class TransitionListenerAdapter(private val listener: SceneTransitionListener) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        listener.onTransitionEnd()
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
        this.listener.onTransitionEnd()
    }
}
