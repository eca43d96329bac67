// Stand-in for the Facebook SDK's ProfileManager under the app's name: holds the current Facebook
// profile (none unless set).
package facebook;

public final class ProfileStore {
    public static final Companion companion = new Companion();
    private static ProfileStore instance;

    private FacebookProfile currentProfile;

    public FacebookProfile getCurrentProfile() {
        return currentProfile;
    }

    public void setCurrentProfile(FacebookProfile profile, boolean writeToCache) {
        currentProfile = profile;
    }

    public static final class Companion {
        public synchronized ProfileStore getInstance() {
            if (instance == null) {
                instance = new ProfileStore();
            }
            return instance;
        }
    }
}
