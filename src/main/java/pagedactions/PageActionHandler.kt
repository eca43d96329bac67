package pagedactions

import app.mvi2.Action
import app.mvi2.MviContainer
import app.zentetor.ZenteTorStore
import updates.StateUpdate

/**
 * The loaded content's full-screen look: its theme colour and background video go into the state
 * (StateUpdate 15, as dispatch.CallbackDispatcher hands them in).
 */
class PageActionHandler(val store: ZenteTorStore) : (String?, String?) -> Unit {
    override fun invoke(themeColor: String?, backgroundVideoUrl: String?) {
        store.dispatchAction(FullScreenUpdate(store, themeColor, backgroundVideoUrl))
    }

    class FullScreenUpdate(val store: ZenteTorStore, val themeColor: String?, val backgroundVideoUrl: String?) : Action<Any, Any> {
        override fun apply2(container: MviContainer<Any, Any>) {
            container.updateState(StateUpdate(15, store, themeColor, backgroundVideoUrl))
        }
    }
}
