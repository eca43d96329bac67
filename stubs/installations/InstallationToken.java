// Stand-in for Firebase Installations' InstallationTokenResult (the shipped build names it
// InstallationToken): the auth token of this installation.
package installations;

public class InstallationToken {
    private final String token;

    public InstallationToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
