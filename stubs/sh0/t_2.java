// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the final state of a job
// that completed with a failure (a its cause, cancellation included).
package sh0;

public class t_2 {
    public final Throwable a;

    public t_2(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
