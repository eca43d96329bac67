package co.sylavik.app.ui.views

/**
 * The timed-offer bubble's action button: tells the view's listener, if any.
 */
class OfferClickAction(private val tordeLioView: TordeLioView) : Function0<Unit> {
    override fun invoke() {
        tordeLioView.listener?.onSubscribeClick()
    }
}
