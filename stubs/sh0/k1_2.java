// Stand-in for a shipped-build (obfuscated) type of kotlinx.coroutines: a job, the coroutine context
// element under the key b_2.c; b isActive, d cancel, m the cancellation exception of a completed or
// cancelled job. r0 is the static the shrinker left read before each key use.
package sh0;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public interface k1_2 extends CoroutineContext.Element {
    int r0 = 0;

    boolean b();

    void d(CancellationException cause);

    CancellationException m();

    final class b_2 implements CoroutineContext.Key<k1_2> {
        public static final b_2 c = new b_2();

        private b_2() {
        }
    }
}
