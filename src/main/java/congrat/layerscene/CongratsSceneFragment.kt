/*
 * Shows a congratulation scene with a sound, a title and a subtitle, and animates the two texts in
 * and out. The sound manager is resolved and starts playing in onCreate, and it is released in
 * onDestroy. onCreateView fills both texts from the scene through HtmlFormatter. onViewCreated
 * then makes them transparent and offset so that runEnterTransition can fade and slide them to
 * rest. runExitTransition fades them out toward NEGATIVE_TRANSLATION_OFFSET. In both directions
 * only the subtitle carries an end action, an ActionDispatcher built from the given listener or
 * resumer, so completion follows the subtitle's animation.
 */
package congrat.layerscene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.CongratsSceneBinding
import app.callbacks3.ActionDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import sound.SoundManager
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.HtmlFormatter
import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.congrat.CongratsScene

class CongratsSceneFragment : SceneFragment<CongratsScene>() {

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Animate text in
         */
        private fun animateTextIn(view: TextView, withDelay: Boolean, runnable: Runnable?) {
            // The view's ViewPropertyAnimator starts by itself on the next frame, so nothing here
            // calls start. With withDelay the subtitle starts 50 ms after the title, and both run
            // for 300 ms.
            val animator = view.animate()
            animator.alpha(1f)
            animator.translationY(0f)
            if (withDelay) {
                animator.startDelay = 50
            }
            animator.setDuration(300).interpolator = ENTER_INTERPOLATOR
            animator.withEndAction(runnable)
        }

        private fun animateTextOut(view: TextView, withDelay: Boolean, runnable: Runnable?) {
            val animator = view.animate()
            animator.alpha(0f)
            animator.translationY(NEGATIVE_TRANSLATION_OFFSET)
            if (withDelay) {
                // A ViewPropertyAnimator keeps its settings between animations, so this clears the
                // 50 ms delay left over from animateTextIn. Without it the subtitle would leave 50
                // ms after the title.
                animator.startDelay = 0
            }
            animator.setDuration(200).interpolator = EXIT_INTERPOLATOR
            animator.withEndAction(runnable)
        }
    }

    /**
     * Lateinit: it is set in onCreate and released in onDestroy, and reading it before onCreate
     * throws.
     */
    lateinit var lorviTroSoundManager: SoundManager

    /**
     * Assigned in onCreateView; getSceneRoot and both transitions read it, so they must only run
     * once the view exists.
     */
    lateinit var binding: CongratsSceneBinding
    override fun getScreenName2(): String {
        return "CongratsSceneFragment"
    }

    override fun getSceneRoot(): ViewGroup {
        return binding.root as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sound manager is taken from the activity's component after extending it with a
        // ContinuationAdapter for this fragment.
        lorviTroSoundManager = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
            .appComponent.soundManager()
        // The sound plays when the fragment is created, before its view is inflated or animated.
        lorviTroSoundManager.play(R.raw.well_done, 0L, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scene_congrats,
            container,
            false
        )
        val title = HtmlFormatter.format(scene.title)
        binding.title.text = title
        val subtitle = HtmlFormatter.format(scene.subtitle)
        binding.subtitle.text = subtitle
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lorviTroSoundManager.release()
    }

    /**
     * Here hide views than will be animated on [runEnterTransition]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.apply {
            visibility = View.VISIBLE
            alpha = 0f
            // The start state for animateTextIn, which brings alpha back to 1 and translationY
            // back to 0.
            translationY = TRANSLATION_OFFSET
        }
        binding.subtitle.apply {
            visibility = View.VISIBLE
            alpha = 0f
            translationY = TRANSLATION_OFFSET
        }
    }

    override fun runEnterTransition(
        laidOutSceneRoot: ViewGroup,
        animationListener: SceneTransitionListener
    ) {
        // The title has no end action. The subtitle starts 50 ms later and both run 300 ms, so the
        // listener is reached through the subtitle at about 350 ms, after the title has ended.
        animateTextIn(
            binding.title,
            false,
            null
        )
        animateTextIn(
            binding.subtitle,
            true,
            ActionDispatcher(animationListener, 22)
        )
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        animateTextOut(binding.title, false, null)
        // On exit both texts run 200 ms with no delay, so the subtitle's end action fires at about
        // the same time the title finishes.
        animateTextOut(
            binding.subtitle,
            true,
            ActionDispatcher(resumer, 22)
        )
    }
}
