/*
 * Shows a congratulation scene for a streak. The title, subtitle and progress number enter from an
 * offset. A ValueAnimator then fills the progress from 0 to streak/maxStreak while sounds play,
 * and when streak equals maxStreak a record badge and label appear afterwards. binding and
 * streakProgressGroup are lateinit and set in onCreateView, so the transition methods work only
 * after it; soundManager comes from the activity's DI graph in onCreate. The animator and
 * soundManager are released in onDestroyView.
 */
package congrat.layerscene

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import co.sylavik.app.R
import co.sylavik.shared.ruleengine.data.congrat.StreakScene
import com.squareup.picasso.Picasso
import app.binding2.StreakSceneBinding
import app.ui.dispatch.ContinuationAdapter
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import sound.SoundManager
import app.ui.shared.TextFormatter

class StreakSceneFragment : SceneFragment<StreakScene>() {
    /**
     * Used as the number shown before the fill starts, as the animator's start value and as the
     * value passed to ProgressUpdateListener.
     */
    private var displayedStreak = DEFAULT_STATE
    private lateinit var binding: StreakSceneBinding
    /**
     * Created only in onEnterAnimationFinished; it is null before that and after onDestroyView.
     */
    private var animator: ValueAnimator? = null
    /**
     * Groups the progress background and number so they are hidden, shown and offset as one.
     */
    private lateinit var streakProgressGroup: StreakProgressGroup
    private lateinit var soundManager: SoundManager

    // --------------------------------------------------------------|
    // Lifecycle                                                     |
    // --------------------------------------------------------------|
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fails if the factory returns something other than an ActivityComponent.
        // soundManager must be set here because onDestroyView calls release on it without a check.
        val activityComponent = ActivityComponentFactory.from(activity) as ActivityComponent
        val congratsSubcomponent =
            activityComponent.plus(ContinuationAdapter(this@StreakSceneFragment))
        val picasso: Picasso = congratsSubcomponent.appComponent.picassoProvider.get()
        this.soundManager = congratsSubcomponent.activityComponent.soundManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate<StreakSceneBinding>(
            inflater,
            R.layout.fragment_scene_streak,
            container,
            false
        )

        this.binding.title.text = TextFormatter.format(scene.title)
        this.binding.subtitle.text = TextFormatter.format(scene.subtitle)

        // Matches the animator's start value, so the fill begins from the number already on
        // screen.
        this.binding.streakProgress.text = displayedStreak.toString()
        this.streakProgressGroup = StreakProgressGroup(
            binding.streakProgressBackground,
            binding.streakProgress
        )

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything starts invisible and shifted by TRANSLATION_OFFSET, so that
        // runEnterTransition has a change to animate when it sets visibility and a translationY of
        // 0.
        this.binding.recordLabel.visibility = View.INVISIBLE
        this.binding.title.visibility = View.INVISIBLE
        this.binding.title.translationY = SceneFragment.TRANSLATION_OFFSET
        this.binding.subtitle.visibility = View.INVISIBLE
        this.binding.subtitle.translationY = SceneFragment.TRANSLATION_OFFSET
        this.streakProgressGroup.setVisibility(View.INVISIBLE)
        this.streakProgressGroup.setTranslationY(SceneFragment.TRANSLATION_OFFSET)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (animator != null) {
            // Update listeners are removed before cancel so that ProgressUpdateListener, which
            // holds this fragment, stops getting frames once the view is gone.
            this.animator!!.removeAllUpdateListeners()
            this.animator!!.cancel()
            this.animator = null
        }

        this.soundManager.release()
    }

    // --------------------------------------------------------------|
    // Animations                                                    |
    // --------------------------------------------------------------|
    override fun runEnterTransition(laidOutSceneRoot: ViewGroup, resumer: SceneTransitionListener) {
        val transitionSet: TransitionSet = createTransitionSet(
            300L,
            50L,
            SceneFragment.ENTER_INTERPOLATOR,
            streakProgressGroup,
            binding.title,
            binding.subtitle
        )
        // The resumer is told when the set ends, through TransitionListenerAdapter.
        transitionSet.addListener(TransitionListenerAdapter(resumer))
        // beginDelayedTransition has to run before the visibility and translation changes below:
        // it records the current state and animates to the state set afterwards.
        TransitionManager.beginDelayedTransition(laidOutSceneRoot, transitionSet)

        binding.title.visibility = View.VISIBLE
        binding.title.translationY = 0f

        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.translationY = 0f

        this.streakProgressGroup.setVisibility(View.VISIBLE)
        this.streakProgressGroup.setTranslationY(0f)
    }

    override fun onEnterAnimationFinished() {
        lifecycleScope.launchWhenCreated {
            // Only an exact match counts as full. With 5 of 5, the record sound plays and the
            // badge appears later; with 4 of 5, the other sound pair plays and the method stops
            // after the fill.
            val fullStreak = scene.streak == scene.maxStreak
            if (fullStreak) {
                if (soundManager.preferences.isEnabled) {
                    soundManager.player.playSounds(
                        intArrayOf(
                            R.raw.congrats_fill, R.raw.record_achieved
                        )
                    )
                }
            } else {
                if (soundManager.preferences.isEnabled) {
                    soundManager.player.playSounds(
                        intArrayOf(
                            R.raw.congrats_fill, R.raw.congrats_full
                        )
                    )
                }
            }

            // One step of the bar as a fraction: with maxStreak 5 this is 0.2, and 0.1 and 0.2 are
            // passed to ProgressUpdateListener. The animator runs from 0 to streak/maxStreak, so 3
            // of 5 animates from 0 to 0.6 over 3000 ms.
            val latestStreak = 1.0f / scene.maxStreak
            animator = ValueAnimator.ofFloat(
                DEFAULT_STATE.toFloat(),
                scene.streak.toFloat() / scene.maxStreak
            )
            animator?.setDuration(3000)
            animator?.setInterpolator(SceneFragment.ENTER_INTERPOLATOR)
            animator?.addUpdateListener(
                ProgressUpdateListener(
                    latestStreak / 2,
                    latestStreak,
                    DEFAULT_STATE,
                    this@StreakSceneFragment
                )
            )
            animator?.start()

            if (!fullStreak) {
                return@launchWhenCreated
            }
            // Waits the same 3000 ms as the fill, so the badge appears after the bar has finished.
            transitionDelay(3000)
            val transitionSet2: TransitionSet = createTransitionSet(
                500,
                200,
                SceneFragment.ENTER_INTERPOLATOR,
                binding.recordBadge,
                binding.recordLabel
            )
            TransitionManager.beginDelayedTransition(getSceneRoot(), transitionSet2)
            binding.recordBadge.visibility = View.VISIBLE
            binding.recordLabel.visibility = View.VISIBLE
        }
    }

    override fun runExitTransition(resumer: CoroutineResumer) {
        // The exit uses one 200 ms AutoTransition for every view, and resumer is notified when it
        // ends through the same adapter as the enter transition.
        val exitSet: TransitionSet = AutoTransition()
        exitSet.setDuration(200)
        exitSet.setInterpolator(SceneFragment.ENTER_INTERPOLATOR)
        exitSet.addListener(TransitionListenerAdapter(resumer))
        TransitionManager.beginDelayedTransition(
            getSceneRoot(),
            exitSet
        )

        binding.title.visibility = View.INVISIBLE
        binding.subtitle.visibility = View.INVISIBLE
        binding.recordBadge.visibility = View.INVISIBLE
        binding.recordLabel.visibility = View.INVISIBLE

        this.streakProgressGroup.setVisibility(View.INVISIBLE)
    }

    override fun getScreenName2(): String {
        return "StreakSceneFragment"
    }

    override fun getSceneRoot(): ViewGroup {
        // The layout's root must be a ViewGroup, otherwise this cast throws.
        return binding.root as ViewGroup
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
