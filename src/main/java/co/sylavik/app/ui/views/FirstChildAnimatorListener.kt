package co.sylavik.app.ui.views

import android.animation.AnimatorListenerAdapter

/**
 * Set on the first child of a question view that fades out on a back press (when it is not also the
 * last). It is handed the same step-back action as the last child's listener, but the step back waits
 * for the last child (LastChildAnimatorListener), so the action runs once; the first child's fade has
 * no follow-up of its own.
 */
class FirstChildAnimatorListener(@Suppress("unused") private val onChildrenHidden: () -> Unit) :
    AnimatorListenerAdapter()
