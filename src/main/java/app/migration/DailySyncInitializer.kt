/*
 * Update step that enqueues one DailySyncOperation for "backgroundMusic", with the flag true, on
 * the scheduler.
 */
package app.migration

import app.updates.AppUpdate
import co.sylavik.shared.operation.DailySyncOperation
import co.sylavik.shared.operation.OperationScheduler
import javax.inject.Provider
import javax.inject.Inject

class DailySyncInitializer @Inject constructor(val scheduler: Provider<OperationScheduler>) : AppUpdate {
    override fun update() {
        // The scheduler is taken from its provider only here, when update() runs, not when the
        // initializer is injected.
        scheduler.get().enqueue(DailySyncOperation("backgroundMusic", true))
    }
}
