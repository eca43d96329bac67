// Stand-in for the shipped build's (obfuscated) name of RxJava 2's Flowable, of which the app reads a,
// the default buffer size (handed on to the served library's).
package sd0;

public final class a_2 {
    public static final int a = io.reactivex.Flowable.bufferSize();

    private a_2() {
    }
}
