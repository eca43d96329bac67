package pagedactions

import app.zentetor.ZenteTorEffect
import app.zentetor.ZenteTorStore

/**
 * The mark-as-read button of the last page: the content is marked as read through the page
 * repository (ZenteTorEffect), after which the store posts CONTENT_CONSUMED.
 */
class FinishActionHandler(val store: ZenteTorStore) : () -> Unit {
    override fun invoke() {
        store.dispatchAction(ZenteTorEffect(store, 1))
    }
}
