package onboarding

import androidx.fragment.app.Fragment
import co.sylavik.shared.data.OnboardingStepBravoFen

/**
 * The survey host as its step fragments see it: a step reports the answers the user gave, a skip
 * or a back press, and that it is finished. The steps shared with the onboarding see their host as
 * an OnboardingListener: its calls are handed on to these.
 */
interface OnboardingFragmentListener : OnboardingListener {
    fun onSkip()

    fun onAnswerSubmitted(data: String?, questionKey: String)

    fun onBack()

    fun onChoiceSelected(selectedChoice: OnboardingStepBravoFen.Choice, key: String)

    /** The step shown by this fragment is done; the survey moves to its next step. */
    fun onFragmentFinished(fragment: Fragment?)

    override fun onStepCompleted(fragment: Fragment) {
        onFragmentFinished(fragment)
    }

    /** The step can't be shown (its screen was opened without its config): it is passed over. */
    fun onStepError(fragment: Fragment) {
        onFragmentFinished(fragment)
    }

    override fun onFragmentDismissed(fragment: Fragment?) = onFragmentFinished(fragment)

    override fun onBravoFenSelected(choice: OnboardingStepBravoFen.Choice, source: String) = onChoiceSelected(choice, source)

    override fun setOnboardingValue(questionId: String, choiceId: String?) = onAnswerSubmitted(choiceId, questionId)

    override fun onInitialAnimationEnded() {
    }
}
