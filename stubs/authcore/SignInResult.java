// Stand-in for Firebase Auth's AuthResult, under the app's name: the user a sign-in gave.
package authcore;

public interface SignInResult {
    AuthUser getUser();
}
