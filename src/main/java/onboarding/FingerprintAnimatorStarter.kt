/*
 * A Runnable that starts the owning sign-contract fragment's fingerprint animator when it runs.
 */
package onboarding

class FingerprintAnimatorStarter(private val owner: OnboardingStepSignContractFragment) : Runnable {

    override fun run() {
        owner.fingerprintAnimator.start()
    }
}
