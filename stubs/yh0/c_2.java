// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: the default dispatcher
// (sh0.q0_2.a); it hands its tasks on to kotlinx's Dispatchers.Default.
package yh0;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class c_2 extends CoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
