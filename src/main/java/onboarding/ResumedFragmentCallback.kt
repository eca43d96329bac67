package onboarding

import app.listeners.ListenerCallback
import co.sylavik.app.ui.views.OnResumeAction
import co.sylavik.shared.util.Observables

public class ResumedFragmentCallback(
    private val fragment: OnboardingDownloadFragment
) : OnResumeAction {
    override fun execute(): Unit {
        // Acts only while the fragment is resumed; at any other time the call does nothing.
        if (fragment.isResumed) {
            Observables.runIfInstance(fragment.activity, OnboardingListener::class.java, ListenerCallback(14))
        }
    }
}
