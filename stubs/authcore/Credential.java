// Stand-in for Firebase Auth's AuthCredential, under the app's name: what a user signs in or links
// with; copy gives a credential of the same kind for a second request.
package authcore;

public abstract class Credential {
    public abstract Credential copy();
}
