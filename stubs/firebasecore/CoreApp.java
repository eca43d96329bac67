// Stand-in for FirebaseApp as Firebase Performance reads it (a renamed package of the shipped
// build) and Firebase Cloud Messaging: its name, application context and options. No Firebase app is set up in this build.
package firebasecore;

import android.content.Context;

public final class CoreApp {
    public final Context applicationContext;
    public final Options options;
    /** The app's name; the default app is "[DEFAULT]". */
    public String name = "[DEFAULT]";
    private boolean deleted;
    /** Whether data collection (e.g. FCM auto-init) is on when nothing set it: on, as Firebase ships. */
    public boolean dataCollectionDefaultEnabled = true;

    public CoreApp(Context applicationContext, Options options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /**
     * The default app (FirebaseApp.getInstance()): none is initialized in this build, so this
     * throws IllegalStateException as Firebase does before its initialization.
     */
    public static CoreApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The data-collection default (FirebaseApp's isDataCollectionDefaultEnabled, shipped as j). */
    public boolean j() {
        checkNotDeleted();
        return dataCollectionDefaultEnabled;
    }

    /** The key that keeps this app's stored values apart from other apps': its name and id. */
    public String getPersistenceKey() {
        return name + "+" + options.applicationId;
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
