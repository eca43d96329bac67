// Stand-in for FirebaseApp as Firebase Performance reads it (a renamed package of the shipped
// build): its application context and options. No Firebase app is set up in this build.
package firebasecore;

import android.content.Context;

public final class CoreApp {
    public final Context applicationContext;
    public final Options options;
    private boolean deleted;

    public CoreApp(Context applicationContext, Options options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
