/*
 * Invokes each callback in list order; one callback's exception is logged and the rest still run.
 */
package app.async

import co.sylavik.shared.Ln

class DispatchCallbacksContinuation(private val callbacks: List<suspend () -> Unit>?) {

    suspend fun invoke() {
        callbacks?.forEach {
            try {
                it()
            } catch (e: Exception) {
                Ln.e("AndroidBilling", "Unknown callback invoke exception", e)
            }
        }
    }
}
