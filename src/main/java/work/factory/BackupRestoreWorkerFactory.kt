/*
 * Builds the backup-restore worker from a serialized backup object passed in the work input data,
 * and returns null so that no worker is made when that data is missing or unreadable.
 */
package work.factory

import android.content.Context
import androidx.work.WorkerParameters
import app.backup.restore.RestoreBackupUseCase as BackupRestoreUseCase
import co.sylavik.app.work.worker.BackupRestoreWorker
import app.backup.device.BackupDevice as BackupData
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

class BackupRestoreWorkerFactory(private val backupRestoreUseCase: BackupRestoreUseCase) : TypedWorkerFactory<BackupRestoreWorker>(BackupRestoreWorker::class) {

    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): BackupRestoreWorker? {
        val backupData = workerParameters.inputData.keyValueMap["BACKUP_DATA"]

        // A missing or non-array value gives null here, and the boxed bytes are unboxed for the
        // object stream.
        val dataAsByteArray = (backupData as? Array<Byte>)?.toByteArray()

        val backupDevice: BackupData? = try {
            dataAsByteArray?.let { backupDataByteArray ->
                ObjectInputStream(ByteArrayInputStream(backupDataByteArray)).readObject() as BackupData
            }
        } catch (e: IOException) {
            // An I/O failure while deserializing is treated the same as missing data.
            null
        }

        return backupDevice?.let {
            BackupRestoreWorker(
                appContext,
                workerParameters,
                backupDevice,
                backupRestoreUseCase
            )
        }
    }
}
