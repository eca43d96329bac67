/*
 * Immutable holder that bundles nine collaborators of the profile screen so they travel as one
 * object. ProfilePresenter builds one in its constructor from its own arguments, reusing the same
 * storage, auth, feature and app component instances it also keeps in its own fields.
 */
package app.sections.model;

import co.sylavik.shared.config.Feature;

import app.auth.UserAuthManager;
import app.profile.ProfilePictureStore;
import app.repository.AppComponent;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import settings.RemoteSettings;

import app.text.Text;

public final class ProfileDependencies {

    public final AppComponent appComponent;
    public final UserStorage userStorage;
    public final UserAuthManager userAuthManager;
    public final Feature feature;
    public final ProfilePictureStore profilePictureStore;
    public final RemoteSettings remoteSettings;
    /**
     * Holds the Text argument; the presenter's AnalyticsTracker is a separate object kept in
     * ProfilePresenter.analytics.
     */
    public final Text analytics;
    public final ProfileScreenConfigSource configSource;
    public final FileStorage fileStorage;

    /**
     * No argument is checked for null; each one is stored exactly as given.
     */
    public ProfileDependencies(AppComponent appComponent, UserStorage userStorage, UserAuthManager userAuthManager, Feature feature, ProfilePictureStore profilePictureStore, RemoteSettings remoteSettings, Text analytics, ProfileScreenConfigSource configProvider, FileStorage fileStorage) {
        this.appComponent = appComponent;
        this.userStorage = userStorage;
        this.userAuthManager = userAuthManager;
        this.feature = feature;
        this.profilePictureStore = profilePictureStore;
        this.remoteSettings = remoteSettings;
        this.analytics = analytics;
        this.configSource = configProvider;
        this.fileStorage = fileStorage;
    }
}
