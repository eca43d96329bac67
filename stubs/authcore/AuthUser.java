// Stand-in for Firebase Auth's FirebaseUser, under the app's name: the signed-in user (uid, whether
// anonymous, its app). The accounts FirebaseAuth keeps make them (authimpl.UserImpl).
package authcore;

public interface AuthUser {
    String getUid();

    /** The id the app reads from an anonymous user before linking it: its uid. */
    String getId();

    boolean isAnonymous();

    /** The address the user signed in with; null when it has none (anonymous). */
    String getEmail();

    y80.e_2 getApp();
}
