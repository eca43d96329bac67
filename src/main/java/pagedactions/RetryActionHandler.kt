package pagedactions

import actions.FeedActionHandler
import app.zentetor.ZenteTorStore

/** After the content failed to load: it is fetched again, by the id the state holds. */
class RetryActionHandler(val store: ZenteTorStore) : () -> Unit {
    override fun invoke() {
        store.dispatchAction(FeedActionHandler(store, store.container.state.getContentId(), false, 3))
    }
}
