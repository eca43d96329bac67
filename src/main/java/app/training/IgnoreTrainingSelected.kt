/*
 * Selection handler that does nothing with the request it receives.
 */
package app.training

import co.sylavik.shared.data.SyncRequest

object IgnoreTrainingSelected : (SyncRequest) -> Unit {
    override fun invoke(request: SyncRequest) {}
}
