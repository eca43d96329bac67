// Stand-in for the shipped build's obfuscated name of Crashlytics' settings call: a the settings
// address, b the request factory. This build makes no network call.
package w90;

public final class b_2 {
    public final String a;
    public final sh0.f0_2 b;

    public b_2(String url, sh0.f0_2 requestFactory) {
        this.a = url;
        this.b = requestFactory;
    }
}
