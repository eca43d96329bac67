/*
 * Walks the "store_cache" directory tree depth-first and tries to rename every file. Each new name
 * comes from b2_2.T0 applied to the file's path relative to the root, resolved against the root.
 * Each success or failure is logged, and successes are counted in renamedCount for the final log
 * line.
 */
package app.migration

import androidx.compose.ui.platform.b2_2
import app.updates.AppUpdate
import co.sylavik.shared.Ln
import app.storage2.FileStorage
import java.io.File
import javax.inject.Inject

private const val TAG = "AndroidUpdate42"

class StoreCacheMigrationInitializer @Inject constructor(val fileStorage: FileStorage) : AppUpdate {
    /**
     * The count is never reset, so a second update() on the same instance reports the combined
     * total of both runs.
     */
    var renamedCount = 0

    override fun update() {
        val storeCacheRootDir = fileStorage.getFileAt("store_cache")
        Ln.d(TAG, "Begin migration of files inside:  " + storeCacheRootDir.absolutePath + ":")
        migrateFiles(storeCacheRootDir, storeCacheRootDir)
        Ln.d(TAG, "Finished migration of $renamedCount files")
    }

    fun migrateFiles(storeCacheRootDir: File, currentDirectory: File) {
        // A path that is not a directory, including one that does not exist, ends this branch of
        // the walk.
        if (!currentDirectory.isDirectory) {
            return
        }
        // listFiles returns null when the directory cannot be read, and that case is treated as an
        // empty directory.
        for (file in currentDirectory.listFiles() ?: emptyArray()) {
            if (file.isFile) {
                val currentFilepath = file.absolutePath
                val storeCacheRootPath = storeCacheRootDir.absolutePath
                // The extra 1 skips the separator after the root. For example, root
                // "/d/store_cache" and file "/d/store_cache/a/b.png" give "a/b.png".
                val filenameFromCacheRootDir = currentFilepath.substring(storeCacheRootPath.length + 1 /* `/` characters */)
                // A failure in T0 or in the rename is only logged, and the loop goes on with the
                // next file.
                try {
                    val sanitizedCurrentFilepath = b2_2.T0(filenameFromCacheRootDir)
                    val newFile = File(storeCacheRootDir, sanitizedCurrentFilepath)
                    if (file.renameTo(newFile)) {
                        renamedCount++
                        Ln.d(TAG, "Renamed file: `" + currentFilepath + "` -> " + newFile.absolutePath)
                    } else {
                        Ln.w(TAG, "Error renaming file: `" + currentFilepath + "` -> " + newFile.absolutePath)
                    }
                } catch (e: Exception) {
                    Ln.w(TAG, "Error renaming file: `" + currentFilepath + "`")
                }

            } else {
                // Subdirectories recurse with the same root, so relative paths are always measured
                // from "store_cache".
                migrateFiles(storeCacheRootDir, file)
            }
        }
    }
}
