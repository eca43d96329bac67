/*
 * Does nothing when invoked; serves as GiftClaimCardContent's dismiss handler.
 */
package app.rewards.ui

object NoOpActionC : Function0<Unit> {
    override fun invoke() {}
}
