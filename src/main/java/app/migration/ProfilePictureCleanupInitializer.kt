/*
 * Removes "profile_picture" from the "user" key-value storage only while no user is logged in. A
 * logged-in user's stored picture is left untouched.
 */
package app.migration

import app.updates.AppUpdate
import app.auth.UserAuthManager
import javax.inject.Provider
import app.storage.StorageProvider
import javax.inject.Inject

class ProfilePictureCleanupInitializer @Inject constructor(
        val userAuthManager: UserAuthManager,
        val keyValueStorageFactoryProvider: Provider<StorageProvider>) : AppUpdate {

    override fun update() {
        // Do nothing if user is logged in
        if (!userAuthManager.isLoggedIn) {
            // The storage factory is fetched and the "user" store opened only on the logged-out
            // path.
            val userKeyValueStorage = keyValueStorageFactoryProvider.get().get("user")
            userKeyValueStorage.removeIfPresent("profile_picture")
        }
    }

}
