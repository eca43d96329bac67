/*
 * Runs the enter animation for a DynamicSceneFragment. It first lets mediaLoadingStrategy do its
 * pre-animation loading. It then builds one transition set over the media view, title and
 * subtitle, and starts a delayed transition on the container. Finally it changes the views to
 * their end state, which the transition animates.
 */
package co.sylavik.app.ui.screen.congrat

import android.view.View
import android.view.ViewGroup

import androidx.transition.Transition
import androidx.transition.TransitionManager

import congrat.layerscene.SceneFragment
import congrat.layerscene.SceneTransitionListener
import congrat.layerscene.TransitionListenerAdapter
import congrat.layerscene.createTransitionSet

suspend fun DynamicSceneFragment.enterSceneWithAnimation(container: ViewGroup, transitionListener: SceneTransitionListener) {
    // Called before the transition is built and begun, so anything it prepares is already in place
    // when the start state is captured.
    mediaLoadingStrategy.loadBeforeEnterSceneAnimation()
    // build transition
    val transition: Transition = createTransitionSet(
            200L + 100L,
            50L,
            SceneFragment.ENTER_INTERPOLATOR,
            mediaLoadingStrategy.getMediaView(),
            binding.title,
            binding.subtitle
    )
    // Forwards transition events to the caller's SceneTransitionListener through the adapter.
    transition.addListener(TransitionListenerAdapter(transitionListener))
    // setup
    TransitionManager.beginDelayedTransition(container, transition)
    // These changes come after beginDelayedTransition, so they become the animated end state:
    // visible, with no vertical offset.
    binding.title.visibility = View.VISIBLE
    binding.title.translationY = 0f
    binding.subtitle.visibility = View.VISIBLE
    binding.subtitle.translationY = 0f
    mediaLoadingStrategy.showInitialMedia()
}
