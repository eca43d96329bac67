// Stand-in for Firebase Auth's GetTokenResult, under the app's name: the ID token a user's token
// request gave. No server answers here (see FirebaseAuth), so none is made.
package authcore;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
