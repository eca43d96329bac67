// Stand-in for a Firebase Auth internal callback, under the app's name: the auth server's answer to
// a link request would become the auth's user. No server answers here (see zzaal), so it
// only knows its FirebaseAuth.
package authcore;

import com.google.firebase.auth.FirebaseAuth;

public final class LinkCallback {
    public final FirebaseAuth auth;

    public LinkCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
