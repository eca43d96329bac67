// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines, the context sh0.f_2's
// async/launch builders take as their parent context: a job that is always active and can't be
// cancelled (inferred from its place among the job classes), so coroutines started with it are
// not cancelled by their scope's job.
package sh0;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class r1_2 extends AbstractCoroutineContextElement implements k1_2 {
    public static final r1_2 INSTANCE = new r1_2();

    private r1_2() {
        super(k1_2.b_2.c);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void d(CancellationException cause) {
    }

    @Override
    public CancellationException m() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
