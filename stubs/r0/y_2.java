// Stand-in for a shipped-build (obfuscated) name of a Compose layout scope: the receiver handed to
// a composable content lambda (Function3<y_2, Composer, Integer, Unit>). The app's lambdas call no
// member on it, so it has none.
package r0;

public interface y_2 {
}
