package onboarding

import co.sylavik.app.ui.views.AnimateProgressListener
import co.sylavik.shared.util.Observables
import actions.ListenerAction

/**
 * The download step's progress bar reached its end: the host activity, when it is an
 * OnboardingFragmentListener, moves on past the step (the same action onResume takes when the bar
 * is already complete).
 */
class SessionData(private val fragment: OnboardingDownloadFragment) : AnimateProgressListener {
    override fun onAnimationCompleted() {
        Observables.runIfInstance(fragment.activity, OnboardingFragmentListener::class.java, ListenerAction(15))
    }
}
