package pagedactions

import app.content5.ContentPageAction
import app.zentetor.GoToNextPageReducer
import app.zentetor.ZenteTorEffect
import app.zentetor.ZenteTorStore

/** The back, next and skip buttons: back goes to the previous page, next and skip to the next. */
class NavigationActionHandler(val store: ZenteTorStore) : (ContentPageAction) -> Unit {
    override fun invoke(action: ContentPageAction) {
        if (action.type == ContentPageAction.Type.BACK) {
            store.dispatchAction(ZenteTorEffect(store, 0))
        } else {
            store.dispatchAction(GoToNextPageReducer(store))
        }
    }
}
