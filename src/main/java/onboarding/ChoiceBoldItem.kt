/*
 * Pairs one goal choice with its zero-based position in the choice list.
 */
package onboarding

import co.sylavik.shared.data.OnboardingStepBravoFen

data class ChoiceBoldItem(val choice: OnboardingStepBravoFen.Choice, val position: Int)
