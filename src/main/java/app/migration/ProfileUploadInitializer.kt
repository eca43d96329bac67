/*
 * Runs with no condition: every call to update() enqueues a new upload operation, with no check of
 * login state or earlier uploads.
 */
package app.migration

import app.updates.AppUpdate
import co.sylavik.shared.operation.OperationScheduler
import co.sylavik.shared.operation.update.UploadProfileNameAndPictureOperation
import javax.inject.Inject

/**
 * This upgrader schedules an [UploadProfileNameAndPictureOperation].
 */
class ProfileUploadInitializer @Inject constructor(
    val scheduler: OperationScheduler
) : AppUpdate {

    override fun update() {
        scheduler.enqueue(UploadProfileNameAndPictureOperation())
    }

}
