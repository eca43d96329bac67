// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the coroutine sh0.f_2's
// async builder starts; its final state is the block's value or failure.
package sh0;

import kotlin.coroutines.CoroutineContext;

public class j0_2<T> extends AbstractCoroutine<T> {
    public j0_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
