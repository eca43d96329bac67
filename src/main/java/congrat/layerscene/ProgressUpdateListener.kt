package congrat.layerscene

import android.animation.ValueAnimator
import android.widget.TextView
import co.sylavik.app.R

/**
 * Counts the streak scene's number up while its progress animates: the animated value is the
 * filled share of the bar (streak / maxStreak), one step is one day's share, and the number moves
 * to the next day once the bar passes half of that day's step.
 */
class ProgressUpdateListener(
    private val halfStep: Float,
    private val step: Float,
    private var shownStreak: Int,
    private val fragment: StreakSceneFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        val streak = ((progress + halfStep) / step).toInt()
        if (streak != shownStreak) {
            shownStreak = streak
            fragment.getSceneRoot().findViewById<TextView>(R.id.streakProgress).text = streak.toString()
        }
    }
}
