/*
 * Holds an auth manager, a challenge picture provider and a picture store as public final fields,
 * fixed once built; the class adds no behaviour of its own.
 */
package app.challenge;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class ChallengePictureManager {
    public final app.auth.AuthManager authManager;
    public final co.sylavik.shared.config.challenge.picture.ChallengePictureProvider challengePictureProvider;
    public final app.picture.PictureStore pictureStore;

    /**
     * Stores each argument as given, with no null check, so a null dependency only shows up where
     * a caller later uses that field.
     */
    public ChallengePictureManager(app.auth.AuthManager authManager, co.sylavik.shared.config.challenge.picture.ChallengePictureProvider challengePictureProvider, app.picture.PictureStore pictureStore) {
        this.authManager = authManager;
        this.challengePictureProvider = challengePictureProvider;
        this.pictureStore = pictureStore;
    }
}
