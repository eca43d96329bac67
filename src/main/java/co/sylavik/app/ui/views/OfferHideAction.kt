package co.sylavik.app.ui.views

/**
 * The timed-offer bubble's hide action: tells the view's listener, if any.
 */
class OfferHideAction(private val tordeLioView: TordeLioView) : Function0<Unit> {
    override fun invoke() {
        tordeLioView.listener?.onHideClick()
    }
}
