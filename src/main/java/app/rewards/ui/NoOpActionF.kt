/*
 * Does nothing when invoked; serves as ClaimCardContent's tap handler.
 */
package app.rewards.ui

object NoOpActionF : Function0<Unit> {
    override fun invoke() {}
}
