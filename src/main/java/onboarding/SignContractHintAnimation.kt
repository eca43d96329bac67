/*
 * Reveals the sign-contract controls over hintAndCtaAppearDuration times 1000 ms, so 2 gives 2000
 * ms. The hint animates in unless qh0.j_2.q0 returns true for the state's hint. The CTA button,
 * its caption and the fingerprint always animate in. Once that duration has passed,
 * FingerprintAnimatorStarter starts the fingerprint animator.
 */
package onboarding

import co.sylavik.app.ui.views.ButtonIconTinter
import viewstate.OnboardingViewState

class SignContractHintAnimation(
    private val owner: OnboardingStepSignContractFragment,
    private val contractState: OnboardingViewState
) : () -> Unit {

    override fun invoke() {
        val c = owner
        val hint = c.onboardingStepSignContract
        val duration = (hint.hintAndCtaAppearDuration * 1000).toLong()

        if (qh0.j_2.q0(contractState.hint).not()) {
            ButtonIconTinter.animateIn(c.binding.hint, duration, 0, null)
        }

        ButtonIconTinter.animateIn(c.binding.ctaButton, duration, 0, null)

        ButtonIconTinter.animateIn(c.binding.ctaCaption, duration, 0, null)

        ButtonIconTinter.animateIn(c.binding.fingerprint, duration, 0, null)

        c.binding.fingerprint.postDelayed(FingerprintAnimatorStarter(c), duration)
    }
}
