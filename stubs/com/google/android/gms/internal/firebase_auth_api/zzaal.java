// Stand-in for Firebase Auth's internal client of the auth server (shipped name zzaal). The auth
// server is not here: zzf gives the sign-in methods of an email from the accounts FirebaseAuth
// keeps; every other request fails with a FirebaseException: zzB anonymous sign-in, zzn linking a
// credential to a user, zzr / zzF phone credential requests with and without a user.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import authcore.AnonymousSignInCallback;
import authcore.AuthUser;
import authcore.Credential;
import authcore.LinkCallback;
import y80.e_2;

public final class zzaal {
    public static Task unavailable() {
        return Tasks.forException(new FirebaseException("Firebase Auth is not available here"));
    }

    public Task zzB(e_2 app, AnonymousSignInCallback callback, String tenantId) {
        return unavailable();
    }

    public Task zzf(e_2 app, String email, String tenantId) {
        java.util.List<String> methods = com.google.firebase.auth.FirebaseAuth.getInstance(app).signInMethods(email);
        return Tasks.forResult((authcore.SignInMethodsResult) () -> methods);
    }

    public Task zzn(e_2 app, AuthUser user, Credential credential, LinkCallback callback) {
        return unavailable();
    }

    /** The phone request's user, credential and callback are the app's own types. */
    public Task zzr(e_2 app, Object user, Object credential, String code, Object callback) {
        return unavailable();
    }

    public Task zzF(e_2 app, Object credential, String code, Object callback) {
        return unavailable();
    }
}
