// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines: c is the fold that tells
// whether a context holds an element that must be copied into a child coroutine (kotlinx's
// CopyableThreadContextElement).
package sh0;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class y_2 {
    public static final Function2<Boolean, CoroutineContext.Element, Boolean> c =
            (found, element) -> found || element instanceof CopyableThreadContextElement;

    private y_2() {
    }
}
