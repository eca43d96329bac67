// Stand-in for the Facebook SDK's crash shield under the readable names some callers use: the
// same registry as a30.a_2 (isBlocked is its b, report its a).
package a30;

public final class ExceptionGuard {
    private ExceptionGuard() {
    }

    public static boolean isBlocked(Object source) {
        return a_2.b(source);
    }

    public static void report(Object source, Throwable error) {
        a_2.a(source, error);
    }
}
