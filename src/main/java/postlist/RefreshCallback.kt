package postlist

import adapter.ErrorListener

/**
 * The retry of a post list's error row, for screens that handle it as a dismissal of the failed
 * state (the aggregated circles feed clears its refresh row and the presenter's loading flag).
 */
abstract class RefreshCallback : ErrorListener {
    abstract fun onDismiss()

    override fun onRetryClicked() {
        onDismiss()
    }
}
