// Stand-in for Firebase Auth's SignInMethodQueryResult, under the app's name: the sign-in methods
// ("password", "google.com", ...) registered for an email.
package authcore;

import java.util.List;

public interface SignInMethodsResult {
    List<String> getSignInMethods();
}
