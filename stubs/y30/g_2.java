// Stand-in for a shipped-build (obfuscated) library class whose step i (a runs it) the app's
// dispatcher starts. Inert: the step does nothing.
package y30;

public class g_2 {
    public final Step i = new Step();

    public static class Step {
        public void a() {
        }
    }
}
