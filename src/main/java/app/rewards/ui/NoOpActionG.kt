/*
 * Does nothing when invoked; serves as ClaimCardContent's dismiss handler.
 */
package app.rewards.ui

object NoOpActionG : Function0<Unit> {
    override fun invoke() {}
}
