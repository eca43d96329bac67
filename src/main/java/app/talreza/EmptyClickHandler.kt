package app.talreza

/**
 * A click handler that does nothing when called. TalreZaPreviewContent passes it as the done
 * handler.
 */
object EmptyClickHandler : () -> Unit {
    override fun invoke() {
    }
}
