// Stand-in for the shipped build's obfuscated name of Crashlytics' native component proxy: it holds
// the deferred native component (a); no native crash handling is rebuilt.
package m90;

public final class c_2 {
    public final ia0.a_2<a_2> a;

    public c_2(ia0.a_2<a_2> nativeComponent) {
        this.a = nativeComponent;
    }
}
