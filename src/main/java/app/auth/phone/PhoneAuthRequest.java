/*
 * Starts a Firebase request with a stored credential and the string s, and returns the resulting
 * Task; the withUser flag fixed at construction picks between the user-bound and user-less API
 * calls.
 */
package app.auth.phone;

import android.text.TextUtils;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import authcore.AnonymousSignInCallback;
import authcore.AuthUser;
import authcore.Credential;
import authcore.LinkCallback;

public final class PhoneAuthRequest extends i90.u_2 {
    public final FirebaseAuth auth;
    public final boolean withUser;
    public final AuthUser user;
    public final Credential credential;

    /**
     * user is read only when withUser is true; the user-less branch never touches it.
     */
    public PhoneAuthRequest(FirebaseAuth auth, boolean withUser, AuthUser user, Credential credential) {
        this.auth = auth;
        this.withUser = withUser;
        this.user = user;
        this.credential = credential;
    }

    @Override
    public final Task a(String s) {
        TextUtils.isEmpty(s);
        boolean withUser = this.withUser;
        FirebaseAuth auth = this.auth;
        // The user-bound path uses zzr with the user-bound callback (LinkCallback); the user-less
        // path uses zzF with the sign-in callback (AnonymousSignInCallback), both on the same app
        // and credential.
        if (withUser) {
            zzaal api = auth.e;
            y80.e_2 app = auth.a;
            AuthUser user = this.user;
            p_2.i(user);
            // The Task comes straight from the API call, so success or failure reaches the caller
            // only when that Task completes.
            return api.zzr(app, user, credential, s, new LinkCallback(auth));
        }
        zzaal api = auth.e;
        AnonymousSignInCallback callback = new AnonymousSignInCallback(auth);
        // A new callback is built on every call, tied to the same FirebaseAuth instance as the
        // request.
        return api.zzF(auth.a, credential, s, callback);
    }
}
