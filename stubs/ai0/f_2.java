// Stand-in for the shipped build's obfuscated name of Guava's Preconditions, handed on to it: k, l, m
// checkArgument (without and with a message), n checkNotNull (with a message), s, t checkState
// (without and with a message).
package ai0;

import com.google.common.base.Preconditions;

public final class f_2 {
    private f_2() {
    }

    public static void k(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void l(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static void m(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static <T> T n(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void s(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void t(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
