// Stand-in for the Kotlin reflection type CachedStorageManager is (it declares no members of its
// own), under the name the app's copy uses.
package app.storage3

interface StorageContract
