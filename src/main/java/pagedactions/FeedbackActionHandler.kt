package pagedactions

import app.zentetor.GoToNextPageReducer
import app.zentetor.ZenteTorStore

/** The button of a feedback page (its outcome's button title): the content goes on. */
class FeedbackActionHandler(val store: ZenteTorStore) : () -> Unit {
    override fun invoke() {
        store.dispatchAction(GoToNextPageReducer(store))
    }
}
