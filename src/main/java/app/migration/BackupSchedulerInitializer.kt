/*
 * Update step that passes itself to Task2.call in a TaskRunner built with the number 4, then
 * blocks until that task completes.
 */
package app.migration

import app.updates.AppUpdate
import app.android.TaskRunner
import app.work.scheduling.BackupWorkScheduler
import app.task.Task2
import javax.inject.Inject

class BackupSchedulerInitializer @Inject constructor(val backupScheduler: BackupWorkScheduler) : AppUpdate {
    /**
     * The InterruptedException comes from waitForCompletion and is declared so Java callers must
     * handle it.
     */
    @Throws(InterruptedException::class)
    override fun update() {
        Task2.call(TaskRunner(this, 4))
                .waitForCompletion()
    }
}
