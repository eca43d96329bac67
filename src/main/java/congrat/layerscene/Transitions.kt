package congrat.layerscene

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet
import android.view.animation.BaseInterpolator as SceneInterpolator
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All three transitions share the same delay, duration and interpolator, so bounds, alpha and
 * transform change in step.
 */
private fun addViewTransitions(
        transitionSet: TransitionSet,
        view: View,
        delay: Long,
        duration: Long,
        componentInterpolator: SceneInterpolator) {

    ChangeBounds().apply {
        addTarget(view)
        startDelay = delay
        setDuration(duration)
        interpolator = componentInterpolator
        transitionSet.addTransition(this)
    }
    Fade().apply {
        addTarget(view)
        startDelay = delay
        setDuration(duration)
        interpolator = componentInterpolator
        transitionSet.addTransition(this)
    }
    ChangeTransform().apply {
        addTarget(view)
        startDelay = delay
        setDuration(duration)
        interpolator = componentInterpolator
        transitionSet.addTransition(this)
    }
}

/**
 * @param duration duration of the animation for each component
 * @param staggerDelay delay between each component; Example if you have three components,
 * and staggerDelay = 30L, the scond component will start at 30L ms, the thirs, at 60L.
 * @param componentInterpolator the interpolator to be used for all components of this AnimationSet
 * [ChangeBounds] is added for all [View];
 * [Fade] is added for all [View];
 * [ChangeTransform] is added for all [View];
 * @throws[IllegalStateException] if an argument is neither a [View] nor a [StreakProgressGroup]
 */
fun createTransitionSet(duration: Long, staggerDelay: Long, componentInterpolator: SceneInterpolator, vararg viewsOrStreakGroups: Any?): TransitionSet {
    // fails when no view or group is passed
    com.google.common.base.Preconditions.checkArgument(viewsOrStreakGroups.isNotEmpty(), "You must provide at least one View (or AnimationGroup) for Transition")
    // TOGETHER starts every child at once. The stagger comes only from each child's startDelay.
    return TransitionSet()
            .apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                viewsOrStreakGroups
                        .filterNotNull().asSequence()
                        .forEachIndexed { i, viewOrStreakGroup ->
                            val delay = i * staggerDelay
                            when (viewOrStreakGroup) {
                                is StreakProgressGroup -> {
                                    viewOrStreakGroup.views.forEach { view ->
                                        addViewTransitions(this, view, delay, duration, componentInterpolator)
                                    }
                                }
                                is View -> addViewTransitions(this, viewOrStreakGroup, delay, duration, componentInterpolator)
                                else -> throw IllegalStateException("Unhandled type: ${viewOrStreakGroup.javaClass.canonicalName}")
                            }
                        }
            }
}

/**
 * Suspends until view.isLaidOut becomes true
 *
 * @param[view] the View do wait for
 */
internal suspend fun awaitLaidOut(view: View) {
    // Returns at once if the view is already laid out. The listener removes itself so the
    // continuation resumes exactly once. This wait is not cancellable, so a view that is never
    // laid out leaves the caller suspended.
    if (!ViewCompat.isLaidOut(view)) {
        return suspendCoroutine { continuation ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (ViewCompat.isLaidOut(view)) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        continuation.resume(Unit)
                    }
                }
            })
        }
    }
}

internal suspend fun awaitImageHeight(view: ImageView) {
    // A height of 0 counts as not yet measured.
    if (view.height == 0) {
        return suspendCoroutine { continuation ->
            view.viewTreeObserver.addOnGlobalLayoutListener(ImageLayoutListener(view, continuation))
        }
    }
}
