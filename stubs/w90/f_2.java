// Stand-in for the shipped build's obfuscated name of Crashlytics' settings parser, on the time
// provider (a); no settings are fetched in this build, so it parses none.
package w90;

public final class f_2 {
    public final y80.b_2 a;

    public f_2(y80.b_2 timeProvider) {
        this.a = timeProvider;
    }
}
