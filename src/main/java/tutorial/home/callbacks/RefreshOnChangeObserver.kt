/*
 * RecyclerView adapter observer that restarts a delayed task whenever the adapter reports any kind
 * of change, so a burst of changes leaves only the latest delay pending. Each change cancels the
 * previous token source before registering a new token, and the constructor value is passed as the
 * delay argument; subclasses implement onDataRefreshed.
 */
package tutorial.home.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.camera.CallbackDispatcher
import app.callback.MultiCallback
import app.task.CancellationTokenSource
import app.task.Task

internal abstract class RefreshOnChangeObserver(private val targetId: Long) :
    RecyclerView.AdapterDataObserver() {

    /**
     * Owns the token for the single pending delay; replaced on every reload so a cancelled source
     * is never reused.
     */
    private var subscriptions = CancellationTokenSource()

    // Cancels the pending load before starting a new one
    private fun reload() {
        subscriptions.cancel()
        subscriptions = CancellationTokenSource()
        val cancellationToken = subscriptions.register()

        // The delay is tied to the new token, so only the most recent reload can complete.
        Task.delay(targetId, cancellationToken)
            .subscribe(MultiCallback(this, 2), CallbackDispatcher(18))
    }

    override fun onChanged() {
        reload()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        reload()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        reload()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        reload()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        reload()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        reload()
    }

    /**
     * Subclasses implement this; nothing in this class calls it directly.
     */
    abstract fun onDataRefreshed()
}
