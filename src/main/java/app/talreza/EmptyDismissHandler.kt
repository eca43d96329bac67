package app.talreza

/**
 * Does nothing when invoked. StatefulPreviewContent uses it as the done click handler.
 */
object EmptyDismissHandler : () -> Unit {
    override fun invoke() {
    }
}
