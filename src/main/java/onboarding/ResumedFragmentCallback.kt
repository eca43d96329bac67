/*
 * Only while the fragment is resumed, passes its activity, the OnboardingListener class and
 * MultiCallback(14) to ObjectUtils.ifInstance; otherwise it does nothing.
 */
package onboarding

import app.callbacks.MultiCallback
import co.sylavik.app.ui.views.OnResumeAction
import co.sylavik.shared.util.ObjectUtils

public class ResumedFragmentCallback(
    private val fragment: OnboardingDownloadFragment
) : OnResumeAction {
    override fun execute(): Unit {
        if (fragment.isResumed) {
            ObjectUtils.ifInstance(fragment.activity, OnboardingListener::class.java, MultiCallback(14))
        }
    }
}
