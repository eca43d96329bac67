/*
 * Animates the journey-plan progress bar up to 100 over about five seconds in a random number of
 * uneven steps. invoke builds one ObjectAnimator on the bar's progress property per kept step. It
 * then plays them one after another in an AnimatorSet after a 400 ms delay, with a
 * ProgressAnimatorListener attached to the set. All randomness comes from RandomHolder.random.
 */
package onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import anim.AnimationInterpolators
import util.ProgressAnimatorListener
import util.RandomHolder
import java.util.ArrayList

class ProgressAnimationAction(private val host: BoldOnboardingJourneyPlanFragment) : () -> Unit {

    // Splits the 5 second progress into a random number of steps with jittered durations and delays
    override fun invoke() {
        val binding = host.binding
        val progressAnimationCallback = androidx.activity.j_2(host, 20)
        val random = RandomHolder.random
        val progressDuration = 5000f
        val framePeriod = Math.round(progressDuration / ONE_THOUSAND_F)
        // framePeriod rounds to 5, so the step count is 1 to 4 and each slice is 5000, 2500, 1667
        // or 1250 ms.
        val fakedFrameCount = random.nextInt(framePeriod - 1) + 1
        val animatorList = ArrayList<Animator>(fakedFrameCount)
        val fakeFrameDuration = Math.round(progressDuration / fakedFrameCount.toFloat())
        // This is zero except with 3 steps, where 3*1667 overshoots by 1, so the last step is 1 ms
        // shorter.
        val fakePeriodRemainder = 5000 - fakedFrameCount * fakeFrameDuration
        var remainderPieceForEachFrame = 0
        var fakedProgress = 0
        var fakedAnimationStartDelay = 0
        var fakedAnimationDuration = 0
        for (i in 0 until fakedFrameCount) {
            var initialDuration = random.nextInt(fakeFrameDuration - 500) + 500
            val additionalDuration = fakeFrameDuration - initialDuration
            val animationStartDelay: Int
            // The first step starts at once. With a single step, remainderPieceForEachFrame equals
            // the whole slack, so the duration becomes 5000.
            if (i == 0) {
                if (fakedFrameCount == 2) {
                    initialDuration += additionalDuration
                } else {
                    remainderPieceForEachFrame = Math.round(additionalDuration / fakedFrameCount.toFloat())
                    val restFrameDuration = additionalDuration % fakedFrameCount
                    initialDuration = restFrameDuration + remainderPieceForEachFrame + initialDuration
                }
                animationStartDelay = 0
            } else {
                // Later steps wait out their slack. With 2 steps, a random duration of 1800 gives
                // a 700 ms delay, for a total of 2500+700+1800=5000.
                animationStartDelay = additionalDuration + remainderPieceForEachFrame
            }

            val _fakedFrameCount = fakedFrameCount - 1
            val animator: ValueAnimator?
            val progressBar = binding.progressBar
            if (i == _fakedFrameCount) {
                initialDuration += fakePeriodRemainder
                animator = ObjectAnimator.ofInt(progressBar, "progress", 100)
            } else {
                // Each intermediate target rises by 5 to 49. Once it reaches 100, that step is
                // dropped and its delay and duration are added to the next kept step.
                fakedProgress += random.nextInt(MAX_FRAMES_PER_PROGRESS_FRAME) + MIN_FRAMES_PER_PROGRESS_FRAME
                if (fakedProgress < 100) {
                    animator = ObjectAnimator.ofInt(progressBar, "progress", fakedProgress)
                } else {
                    fakedAnimationStartDelay += animationStartDelay
                    fakedAnimationDuration += initialDuration
                    animator = null
                }
            }

            if (animator != null) {
                animator.setDuration((initialDuration + fakedAnimationDuration).toLong())
                        .startDelay = (animationStartDelay + fakedAnimationStartDelay).toLong()
                animatorList.add(animator)
            }
        }

        AnimatorSet().apply {
            interpolator = AnimationInterpolators.progress
            playSequentially(animatorList)
            startDelay = 400
            addListener(ProgressAnimatorListener(progressAnimationCallback))
            start()
        }
    }

    companion object {
        private const val ONE_THOUSAND_F = 1000f

        private const val MIN_FRAMES_PER_PROGRESS_FRAME = 5
        private const val MAX_FRAMES_PER_PROGRESS_FRAME = 45
    }
}
