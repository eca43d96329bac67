// Stand-in for the shipped build's obfuscated name of Crashlytics' DataCollectionArbiter: whether crash
// data may be collected. a the stored preferences, b the app, c the lock, d the task completed once
// collection is on, e whether it was completed, f whether the setting is automatic, g the setting;
// a(context) reads a stored choice, b() tells whether collection is on; h the task completed once
// automatic collection is on (never in this build). Made from the app alone, it reads the crash
// reporter's own preferences.
package p90;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f0_2 {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final y80.e_2 b;
    public final Object c = new Object();
    public TaskCompletionSource<Void> d = new TaskCompletionSource<>();
    public boolean e;
    public boolean f;
    public Boolean g;
    public final TaskCompletionSource<Void> h = new TaskCompletionSource<>();

    public f0_2(y80.e_2 app, SharedPreferences preferences) {
        this.b = app;
        this.a = preferences;
        this.g = preferences.contains(KEY) ? preferences.getBoolean(KEY, true) : null;
        this.f = g == null;
    }

    public f0_2(y80.e_2 app) {
        this(app, app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE));
    }

    public Boolean a(Context context) {
        return a.contains(KEY) ? a.getBoolean(KEY, true) : null;
    }

    public boolean b() {
        return g != null ? g : true;
    }
}
