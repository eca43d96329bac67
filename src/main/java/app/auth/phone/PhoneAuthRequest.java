package app.auth.phone;

import android.text.TextUtils;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.phone.a0_2;
import app.auth.phone.b0_2;
import app.auth.phone.e_2;
import app.auth.phone.g_2;

/**
 * Sends a phone credential request through FirebaseAuth; withUser decides whether the request
 * carries the stored user or goes out without one.
 */
public final class PhoneAuthRequest extends i90.u_2 {
    public final FirebaseAuth auth;
    public final boolean withUser;
    public final g_2 user;
    public final e_2 credential;

    public PhoneAuthRequest(FirebaseAuth auth, boolean withUser, g_2 user, e_2 credential) {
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
        // The user-bound path uses zzr with a b0_2 callback; the user-less path uses zzF with an
        // a0_2 callback, both on the same app and credential.
        if (withUser) {
            zzaal api = auth.e;
            y80.e_2 app = auth.a;
            g_2 user = this.user;
            p_2.i(user);
            return api.zzr(app, user, credential, s, new b0_2(auth));
        }
        zzaal api = auth.e;
        a0_2 callback = new a0_2(auth);
        return api.zzF(auth.a, credential, s, callback);
    }
}
