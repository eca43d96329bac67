// Stand-in for the shipped build's obfuscated name of RxJava 2's Exceptions: a rethrows a checked
// error as unchecked (Exceptions.propagate), handed on to RxJava.
package fe0;

import io.reactivex.exceptions.Exceptions;

public final class b_2 {
    private b_2() {
    }

    public static RuntimeException a(Throwable error) {
        return Exceptions.propagate(error);
    }
}
