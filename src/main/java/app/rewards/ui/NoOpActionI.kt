/*
 * Does nothing when invoked; serves as EagerSurpriseCardContent's dismiss handler.
 */
package app.rewards.ui

object NoOpActionI : Function0<Unit> {
    override fun invoke() {}
}
