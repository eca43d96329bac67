/*
 * A SceneFragment for a GoalProgressScene. onCreateView inflates the layout and fills the title
 * and subtitle, and onViewCreated hides both and moves them down. Both transitions run the private
 * animate helper on each text. On entry the subtitle starts 50 ms after the title. On exit both
 * texts move to NEGATIVE_TRANSLATION_OFFSET at zero alpha together. Only the subtitle's animation
 * carries an end action, so the listener or resumer is reached once per transition.
 */
package congrat.layerscene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentSceneGoalProgressBinding
import app.callbacks3.ActionDispatcher
import app.ui.shared.HtmlFormatter
import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.congrat.GoalProgressScene

/**
 * Shows a goal progress scene: its title and subtitle slide and fade in, and out again on exit,
 * as the congrats scene does.
 */
class GoalProgressSceneFragment : SceneFragment<GoalProgressScene>() {

    /**
     * lateinit: assigned in onCreateView; the transitions and getSceneRoot throw if they run
     * before it.
     */
    lateinit var binding: FragmentSceneGoalProgressBinding

    override fun getScreenName2(): String {
        return "GoalProgressSceneFragment"
    }

    override fun getSceneRoot(): ViewGroup {
        return binding.root as ViewGroup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scene_goal_progress, container, false)
        binding.title.text = HtmlFormatter.format(scene.title)
        binding.subtitle.text = HtmlFormatter.format(scene.subtitle)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both texts start invisible and TRANSLATION_OFFSET down; runEnterTransition animates them
        // from here to alpha 1 and translationY 0.
        for (text in listOf(binding.title, binding.subtitle)) {
            text.alpha = 0f
            text.translationY = TRANSLATION_OFFSET
        }
    }

    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, listener: SceneTransitionListener) {
        animate(binding.title, 1f, 0f, 0L, null)
        // The subtitle starts 50 ms later and both animations last 300 ms, so its end action fires
        // at about 350 ms, after the title has finished.
        animate(binding.subtitle, 1f, 0f, 50L, ActionDispatcher(listener, 22))
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        animate(binding.title, 0f, NEGATIVE_TRANSLATION_OFFSET, 0L, null)
        // On exit there is no stagger: both texts start at once, and the resumer's action is
        // attached to the subtitle alone.
        animate(binding.subtitle, 0f, NEGATIVE_TRANSLATION_OFFSET, 0L, ActionDispatcher(resumer, 22))
    }

    /**
     * The interpolator follows the target alpha: above 0 means entry and uses ENTER_INTERPOLATOR,
     * and 0 means exit. endAction is null for the title, so only the subtitle's end triggers a
     * callback.
     */
    private fun animate(view: TextView, alpha: Float, translationY: Float, delay: Long, endAction: Runnable?) {
        view.animate()
            .alpha(alpha)
            .translationY(translationY)
            .setStartDelay(delay)
            .setDuration(300)
            .setInterpolator(if (alpha > 0f) ENTER_INTERPOLATOR else EXIT_INTERPOLATOR)
            .withEndAction(endAction)
    }
}
