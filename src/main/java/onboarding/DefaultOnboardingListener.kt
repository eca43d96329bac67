/*
 * Gives empty default bodies for four OnboardingFragmentListener callbacks, so an implementer
 * overrides only the ones it handles and the rest do nothing.
 */
package onboarding

import co.sylavik.shared.data.OnboardingStepBravoFen

interface DefaultOnboardingListener : OnboardingFragmentListener {
    override fun onSkip() {
    }

    override fun onAnswerSubmitted(data: String?,
                                   questionKey: String) {
    }

    override fun onBack() {
    }

    override fun onChoiceSelected(selectedChoice: OnboardingStepBravoFen.Choice, key: String) {
    }
}
