/*
 * Calls prepare on the given storage manager once at construction; cache starts empty.
 */
package app.storage3

import app.util2.StorageManager
import setops.EmptySet

class CachedStorageManager(storageManager: StorageManager) : StorageContract {

    private val cache: Iterable<Any?> = EmptySet

    init {
        storageManager.prepare()
    }
}
