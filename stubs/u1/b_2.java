// Stand-in for a shipped-build (obfuscated) class of the Compose runtime's composable lambdas: b
// (composableLambda, remembered in a composer) and c (composableLambdaInstance) wrap a composable
// lambda under a key; the Compose stand-in keeps no groups, so the lambda itself is handed back.
package u1;

public final class b_2 {
    private b_2() {
    }

    public static <T> T b(n1.h_2 composer, int key, T lambda) {
        return lambda;
    }

    public static <T> T c(int key, T lambda, boolean tracked) {
        return lambda;
    }
}
