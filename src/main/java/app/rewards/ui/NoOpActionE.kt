/*
 * Does nothing when invoked; serves as AwaitedSurpriseCardContent's dismiss handler.
 */
package app.rewards.ui

object NoOpActionE : Function0<Unit> {
    override fun invoke() {}
}
