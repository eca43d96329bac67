// Stand-in for a shipped-build (obfuscated) type of kotlinx.coroutines: a coroutine scope, the
// context new coroutines started in it inherit.
package sh0;

import kotlin.coroutines.CoroutineContext;

public interface d0_2 {
    CoroutineContext getCoroutineContext();
}
