// Stand-in for Kotlin reflection's storage manager (the lazily computed, cached values its
// descriptors keep; app.util2.Cache holds their entries) under the name the app's copy uses:
// prepare readies it before a user's first value is cached.
package app.util2

interface StorageManager {
    fun prepare()
}
