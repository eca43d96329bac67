// Stand-in for the shipped build's obfuscated name of Firebase's FirebaseApp (Firebase ships as AARs
// and talks to Google's servers): i(context) initializes the one app, d() returns it, a() checks it is
// usable, a is its context, c its options (h_2), f() its persistence key. No Firebase components are registered here, so b(component) answers null.
package y80;

import android.content.Context;

public final class e_2 {
    private static final Object LOCK = new Object();
    private static e_2 instance;

    public final Context a;
    public final h_2 c;

    private e_2(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.c = new h_2(this.a);
    }

    public static e_2 i(Context context) {
        synchronized (LOCK) {
            // One app an application (a process has one), so each Robolectric test's application
            // gets its own, and with it its own auth stand-in and accounts.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (instance == null || instance.a != app) {
                instance = new e_2(context);
            }
            return instance;
        }
    }

    public static e_2 d() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return instance;
        }
    }

    public String f() {
        return "[DEFAULT]+" + c.b;
    }

    public void a() {
    }

    public <T> T b(Class<T> component) {
        return null;
    }
}
