package pagedactions

import app.zentetor.ShareConfigKey
import app.zentetor.ZenteTorStore

/** The share button: the store posts the share of the skill level letter to its screen. */
class ShareActionHandler(val store: ZenteTorStore) : () -> Unit {
    override fun invoke() {
        store.container.postSideEffect(ShareConfigKey())
    }
}
