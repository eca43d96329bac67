package pagedactions

import app.zentetor.GoToNextPageReducer
import app.zentetor.ZenteTorStore

/** A video page's video has played to its end: the pages scroll on to the next one. */
class ScrollActionHandler(val store: ZenteTorStore) : () -> Unit {
    override fun invoke() {
        store.dispatchAction(GoToNextPageReducer(store))
    }
}
