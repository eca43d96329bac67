/*
 * Reads per-worker key/value pairs that are stored as a string set under each worker id in private
 * shared preferences.
 */
package work.factory

import android.content.Context

class AndroidWorkDataStorage(context: Context) {

    val preferences by lazy { context.getSharedPreferences("work-data-storage", Context.MODE_PRIVATE) }

    // Each stored entry has the form "key::value".
    fun loadWorkData(workerId: String): Map<String, String>? {
        // An unknown id gives null, and the split limit of 2 keeps later separators in the value,
        // so "a::b::c" yields "a" to "b::c".
        return preferences.getStringSet(workerId, null)
            ?.map { it.split("::", limit = 2).let { it[0] to it[1] } }
            ?.toMap()
    }
}
