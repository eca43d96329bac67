// Stand-in for Firebase Auth's FirebaseAuth (Firebase ships as AARs and signs in against Google's
// servers, which are not here), with the shipped build's field and method names: a the app, d the
// auth state listeners (a_2), e the client of the auth server (zzaal), f the signed-in user, g the
// lock of h (the language code), j the tenant id, k the reCAPTCHA client, l the custom auth domain, u the executor that runs
// the listeners (the main thread). No server answers here: accounts made by sign-up
// (createUserWithEmailAndPassword) are kept in memory; an email sign-in checks the account's
// password; link, credential and token requests fail.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import authcore.AuthUser;
import authcore.Credential;
import authimpl.SignInResultImpl;
import authimpl.UserImpl;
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

    /** The accounts made by sign-up, by email: each one's password and user. */
    private final Map<String, Object[]> accounts = new HashMap<>();

    /** Sign-up: makes an account for a new email and signs it in. */
    public Task createUserWithEmailAndPassword(String email, String password) {
        UserImpl user = new UserImpl(a, UUID.randomUUID().toString(), false, email);
        synchronized (accounts) {
            if (accounts.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            user.newUser = true;
            accounts.put(email, new Object[] {password, user});
        }
        return signedIn(user);
    }

    public Task signInWithEmailAndPassword(String email, String password) {
        Object[] account;
        synchronized (accounts) {
            account = accounts.get(email);
        }
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!account[0].equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        ((UserImpl) account[1]).newUser = false;
        return signedIn((UserImpl) account[1]);
    }

    /** The sign-in methods of an email: "password" when sign-up made an account for it. */
    public List<String> signInMethods(String email) {
        List<String> methods = new ArrayList<>();
        synchronized (accounts) {
            if (accounts.containsKey(email)) {
                methods.add("password");
            }
        }
        return methods;
    }

    private Task signedIn(UserImpl user) {
        f = user;
        for (a_2 listener : d) {
            u.execute(new com.google.firebase.auth.a_2(this, listener));
        }
        return Tasks.forResult(new SignInResultImpl(user));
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
