// Stand-in for Firebase Auth's FirebaseAuth (Firebase ships as AARs and signs in against Google's
// servers, which are not here), with the shipped build's field and method names: a the app, d the
// auth state listeners (a_2), e the client of the auth server (zzaal), f the signed-in user, g the
// lock of h (the language code), j the tenant id, k the reCAPTCHA client, l the custom auth domain, u the executor that runs
// the listeners (the main thread). No server answers here: no one is ever signed in (f stays null),
// and every sign-in, link or token request fails.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import authcore.AuthUser;
import authcore.Credential;
import y80.e_2;

public class FirebaseAuth {
    /** AuthStateListener: told of the signed-in state when added and when it changes. */
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    private static final Map<e_2, FirebaseAuth> INSTANCES = new HashMap<>();

    public final e_2 a;
    public final List<a_2> d = new CopyOnWriteArrayList<>();
    public final zzaal e = new zzaal();
    public volatile AuthUser f;
    public final Object g = new Object();
    public String h;
    public String j;
    public String l;
    /** The reCAPTCHA Enterprise client, made on first need (RecaptchaCallWrapper, under this lock). */
    public recaptcha.RecaptchaClient k;
    public final Executor u;

    private FirebaseAuth(e_2 app) {
        this.a = app;
        Handler main = new Handler(Looper.getMainLooper());
        this.u = main::post;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(e_2.d());
    }

    public static FirebaseAuth getInstance(e_2 app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app);
            if (auth == null) {
                auth = new FirebaseAuth(app);
                INSTANCES.put(app, auth);
            }
            return auth;
        }
    }

    public Task signInWithEmailAndPassword(String email, String password) {
        return zzaal.unavailable();
    }

    /** signInWithCredential. */
    public Task a(Credential credential) {
        return zzaal.unavailable();
    }

    /** getAccessToken of a user. */
    public Task e(AuthUser user, boolean forceRefresh) {
        return zzaal.unavailable();
    }

    /** reload of a user: asks the auth server for the user's current state. */
    public Task reload(AuthUser user) {
        return zzaal.unavailable();
    }

    /** signOut: forgets the user and tells the listeners. */
    public void b() {
        f = null;
        for (a_2 listener : d) {
            u.execute(new com.google.firebase.auth.a_2(this, listener));
        }
    }
}
