// Stand-in for the shipped build's obfuscated name of Crashlytics' settings: a when they expire (ms).
package w90;

public final class c_2 {
    public final long a;

    public c_2(long expiresAtMillis) {
        this.a = expiresAtMillis;
    }
}
