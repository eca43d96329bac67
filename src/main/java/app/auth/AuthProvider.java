/*
 * Declares a sign-in source that returns a task of sign-in data and reports its provider kind,
 * along with a user id wrapper, the mutable sign-in record and the list of provider kinds.
 */
package app.auth;

import app.task.Task2;

public interface AuthProvider {

    Task2<SignInData> signIn();

    SignInError getType();

    final class AuthId {
        public final String userId;
        public AuthId(final String userId) {
            this.userId = userId;
        }
    }

    final class SignInData {
        public String email;
        public String name;
        public String givenName;
        public String avatarUrl;
        public String token;
        public String id;
        public String googleAccountToken;
    }

    enum SignInError {
        GOOGLE,
        FACEBOOK,
        EMAIL,
        ANONYMOUS,
        APPLE
    }
}
