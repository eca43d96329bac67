/*
 * Handles SQLite corruption callbacks. While a backup restore has started, it only marks that
 * restore as cancelled. In every other case it passes the database to the platform's
 * DefaultDatabaseErrorHandler.
 */
package app.db

import android.database.DatabaseErrorHandler
import android.database.DefaultDatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import app.backup.restore.RestoreBackupUseCase
import app.database.DatabaseCorruptionListener
import app.database.RestoreStateProvider
import co.sylavik.shared.Ln

class DatabaseCorruptionHandler(
        private val fallbackHandler: DefaultDatabaseErrorHandler) : DatabaseCorruptionListener, DatabaseErrorHandler {

    /**
     * While this is null, every corruption goes to fallbackHandler. When it is set, it is cast to
     * RestoreBackupUseCase, so any other implementation throws.
     */
    var restoreState: RestoreStateProvider? = null

    override fun onCorruption(database: SQLiteDatabase?) {
        Ln.e(TAG, "Database corruption during restore detected")
        restoreState?.let { restoreState ->
            val restoreBackupUseCase = restoreState as RestoreBackupUseCase
            if (restoreBackupUseCase.restoreStarted) {
                Ln.e("RestoreBackupUseCase", "SQLite database corruption detected, reverting to previous DB snapshot")
                restoreBackupUseCase.restoreCancelled = true
                // Returning here keeps fallbackHandler from running during a restore, and the
                // restore code can see restoreCancelled.
                return
            }
        }
        // go for the usual behaviour
        fallbackHandler.onCorruption(database);
    }

    companion object {
        private val TAG = "AndroidDatabaseCorruptionHandler"
    }
}
