package app.sections.model;

import co.sylavik.shared.config.Feature;

import app.auth.UserAuthManager;
import app.profile.ProfilePictureStore;
import app.repository.AppComponent;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import settings.RemoteSettings;

import app.text.Text;

/**
 * Collaborators of ProfilePresenter, built once in its constructor; the fields point at the same
 * objects the presenter holds.
 */
public final class ProfileDependencies {

    public final AppComponent profileManager;
    public final UserStorage eventBus;
    public final UserAuthManager profileRepository;
    public final Feature feature;
    public final ProfilePictureStore preferences;
    public final RemoteSettings remoteSettings;
    public final Text analytics;
    public final ProfileScreenConfigSource configSource;
    public final FileStorage cache;

    /**
     * No argument is checked for null.
     */
    public ProfileDependencies(AppComponent profileManager, UserStorage eventBus, UserAuthManager profileRepository, Feature feature, ProfilePictureStore preferences, RemoteSettings remoteSettings, Text analytics, ProfileScreenConfigSource configProvider, FileStorage fileStorage) {
        this.profileManager = profileManager;
        this.eventBus = eventBus;
        this.profileRepository = profileRepository;
        this.feature = feature;
        this.preferences = preferences;
        this.remoteSettings = remoteSettings;
        this.analytics = analytics;
        this.configSource = configProvider;
        this.cache = fileStorage;
    }
}
