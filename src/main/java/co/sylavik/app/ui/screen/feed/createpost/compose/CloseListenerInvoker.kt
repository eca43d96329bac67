package co.sylavik.app.ui.screen.feed.createpost.compose

/*
   Runs the view's current close listener, if one is set.
 */
class CloseListenerInvoker(private val view: PostAttachmentView) : () -> Unit {
    /**
     * The listener is read on every call, so setting or clearing it later needs no new invoker.
     */
    override fun invoke() {
        view.closeListener?.run()
    }
}
