package onboarding

import androidx.fragment.app.Fragment
import co.sylavik.shared.data.OnboardingStepBravoFen

/**
 * The survey host as its step fragments see it: a step reports the answers the user gave, a skip
 * or a back press, and that it is finished.
 */
interface OnboardingFragmentListener {
    fun onSkip()

    fun onAnswerSubmitted(data: String?, questionKey: String)

    fun onBack()

    fun onChoiceSelected(selectedChoice: OnboardingStepBravoFen.Choice, key: String)

    /** The step shown by this fragment is done; the survey moves to its next step. */
    fun onFragmentFinished(fragment: Fragment?)

    fun onStepCompleted(fragment: Fragment) {
        onFragmentFinished(fragment)
    }

    /** The step can't be shown (its screen was opened without its config): it is passed over. */
    fun onStepError(fragment: Fragment) {
        onFragmentFinished(fragment)
    }
}
