/*
 * Holds, as an immutable value, the four services that UploadProfileNameAndPictureOperation reads
 * through its abstract getters: auth manager, user storage, user remote API and profile picture
 * store. Equality and hashing are based on these fields.
 */
package co.sylavik.shared.operation.update;

import co.sylavik.shared.data.source.remote.UserRemoteApi;

import app.auth.UserAuthManager;

import app.storage.UserStorage;

import app.profile.ProfilePictureStore;

public final class UploadProfileNameAndPictureDependencies extends UploadProfileNameAndPictureOperation.Dependencies {
    public final UserAuthManager userAuthManager;
    public final UserStorage userStorage;
    public final UserRemoteApi userApi;
    public final ProfilePictureStore profilePictureProvider;

    /**
     * A null argument throws NullPointerException naming that argument, so every getter returns a
     * non-null value.
     */
    public UploadProfileNameAndPictureDependencies(UserAuthManager userAuthManager, UserStorage userStorage, UserRemoteApi userApi, ProfilePictureStore profilePictureProvider) {
        if (userAuthManager == null) throw new NullPointerException("Null userAuthManager");
        this.userAuthManager = userAuthManager;
        if (userStorage == null) throw new NullPointerException("Null userStorage");
        this.userStorage = userStorage;
        if (userApi == null) throw new NullPointerException("Null userApi");
        this.userApi = userApi;
        if (profilePictureProvider == null) throw new NullPointerException("Null profilePictureProvider");
        this.profilePictureProvider = profilePictureProvider;
    }

    @Override
    public final ProfilePictureStore getProfilePictureProvider() {
        return profilePictureProvider;
    }

    @Override
    public final UserRemoteApi getUserApi() {
        return userApi;
    }

    @Override
    public final UserAuthManager getUserAuthManager() {
        return userAuthManager;
    }

    @Override
    public final UserStorage getUserStorage() {
        return userStorage;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Compares against any Dependencies subclass through its getters, not only this concrete
        // class, field by field with equals.
        if (o instanceof UploadProfileNameAndPictureOperation.Dependencies) {
            UploadProfileNameAndPictureOperation.Dependencies that = (UploadProfileNameAndPictureOperation.Dependencies)o;
            return (this.userAuthManager.equals(that.getUserAuthManager())) && (this.userStorage.equals(that.getUserStorage())) && (this.userApi.equals(that.getUserApi())) && (this.profilePictureProvider.equals(that.getProfilePictureProvider()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in declaration order by multiplying by 1000003 and then XOR-ing.
        // Starting from 1, after the first field h is 1000003 ^ userAuthManager.hashCode(). This
        // matches the fields that equals compares.
        int h = 1;
        h *= 1000003;
        h ^= this.userAuthManager.hashCode();
        h *= 1000003;
        h ^= this.userStorage.hashCode();
        h *= 1000003;
        h ^= this.userApi.hashCode();
        h *= 1000003;
        h ^= this.profilePictureProvider.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Dependencies{userAuthManager=" + userAuthManager + ", userStorage=" + userStorage + ", userApi=" + userApi + ", profilePictureProvider=" + profilePictureProvider + "}";
    }
}
