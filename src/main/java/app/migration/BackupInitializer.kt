/*
 * Starts an update step by passing itself to Task2.call inside a DeferredTask built with the
 * number 2. The four injected providers are held as fields, and update() does no work of its own
 * with them.
 */
package app.migration

import android.annotation.SuppressLint
import app.updates.AppUpdate
import app.auth.UserAuthManager
import app.dailycheck.DeferredTask
import javax.inject.Provider
import app.dailycheck2.ChecklistContract
import app.dailycheck2.DailyCheckHost
import app.storage.UserStorage
import app.task.Task2
import javax.inject.Inject

class BackupInitializer @Inject constructor(
        val backupManagerProvider: Provider<DailyCheckHost>,
        val dailyCheckManagerProvider: Provider<ChecklistContract>,
        val userStorageProvider: Provider<UserStorage>,
        val userApiProvider: Provider<UserAuthManager>
) : AppUpdate {

    /**
     * CheckResult is suppressed because the value returned by Task2.call is dropped, so update()
     * does not wait for the task.
     */
    @SuppressLint("CheckResult")
    override fun update() {
        Task2.call(DeferredTask(this, 2))
    }
}
