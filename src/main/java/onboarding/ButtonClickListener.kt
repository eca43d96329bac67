package onboarding

import android.view.View
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion

/**
 * The bottom buttons of the bold onboarding question step: 1 is the next button, which hands the
 * shown question's answer in; 0 is the skip button, which goes on without one.
 */
class ButtonClickListener(private val fragment: BoldOnboardingFragmentQuestion, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (button) {
            1 -> fragment.currentView?.submit()
            0 -> {
                fragment.presenter.trackSkipped()
                fragment.goToNextQuestion(true)
            }
            else -> throw IllegalArgumentException("Unknown button $button")
        }
    }
}
