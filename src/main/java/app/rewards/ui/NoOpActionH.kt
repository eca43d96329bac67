/*
 * Does nothing when invoked; serves as EagerSurpriseCardContent's tap handler.
 */
package app.rewards.ui

object NoOpActionH : Function0<Unit> {
    override fun invoke() {}
}
