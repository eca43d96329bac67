// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the lazily started form of
// sh0.z1_2; it stays new, holding its block's coroutine, until started.
package sh0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class q1_2 extends z1_2 {
    public final Continuation<Unit> continuation;

    public q1_2(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }
}
