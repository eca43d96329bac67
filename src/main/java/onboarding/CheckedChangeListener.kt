package onboarding

import android.widget.CompoundButton
import co.sylavik.app.ui.screen.onboarding.BoldOnboardingFragmentQuestion
import co.sylavik.shared.data.OnboardingQuestion

/** The email question's checkbox: whether the user wants emails is stored as shouldSendEmails. */
class CheckedChangeListener(
    private val fragment: BoldOnboardingFragmentQuestion,
    private val question: OnboardingQuestion
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.userStorage.store.putBoolean("shouldSendEmails", isChecked)
    }
}
