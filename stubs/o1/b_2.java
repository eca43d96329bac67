// Stand-in for the shipped build's obfuscated name of Crashlytics' stack-trace trimmer, holding its
// strategies (a); no trace is written in this build.
package o1;

public final class b_2 {
    public final x90.b_2[] a;

    public b_2(x90.b_2[] strategies) {
        this.a = strategies;
    }
}
