/*
 * Does nothing when invoked; serves as AwaitedSurpriseCardContent's tap handler.
 */
package app.rewards.ui

object NoOpActionD : Function0<Unit> {
    override fun invoke() {}
}
