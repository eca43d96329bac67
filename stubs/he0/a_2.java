// Stand-in for the shipped build's obfuscated name of RxJava 2's RxJavaPlugins: b reports an error
// that has nowhere else to go, handed on to RxJava's RxJavaPlugins.onError.
package he0;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
