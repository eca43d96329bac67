/*
 * Advances the onboarding activity when a Done side effect arrives. Other effects, or a host
 * activity that is not an OnBoardingActivity, are ignored.
 */
package app.onboarding.multichoice

import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity
import goal.GoalSideEffect

class SideEffectHandler(private val fragment: GoalStepFragment) : Function1<GoalSideEffect, Unit> {
    override fun invoke(effect: GoalSideEffect) {
        if (effect is GoalSideEffect.Done) run {
            (fragment.activity as? OnBoardingActivity)?.proceedToNextStep()
        }
    }
}
