/*
 * Does nothing when invoked; serves as GiftClaimCardContent's tap handler.
 */
package app.rewards.ui

object NoOpActionB : Function0<Unit> {
    override fun invoke() {}
}
