// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines' context helpers:
// a joins two contexts, copying the elements that ask to be copied into a child coroutine
// (kotlinx's CopyableThreadContextElement) when the result is a new coroutine's context;
// b is a new coroutine's context in a scope, with the default dispatcher when nothing intercepts.
package sh0;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class x_2 {
    private x_2() {
    }

    public static CoroutineContext a(CoroutineContext original, CoroutineContext added, boolean newCoroutine) {
        boolean originalCopies = original.fold(Boolean.FALSE, y_2.c);
        boolean addedCopies = added.fold(Boolean.FALSE, y_2.c);
        if (!originalCopies && !addedCopies) {
            return original.plus(added);
        }
        CoroutineContext[] rest = {added};
        CoroutineContext folded = original.<CoroutineContext>fold(EmptyCoroutineContext.INSTANCE, (result, element) -> {
            if (!(element instanceof CopyableThreadContextElement)) {
                return result.plus(element);
            }
            CopyableThreadContextElement<?> copyable = (CopyableThreadContextElement<?>) element;
            CoroutineContext.Element same = rest[0].get(element.getKey());
            if (same == null) {
                return result.plus(newCoroutine ? copyable.copyForChild() : copyable);
            }
            rest[0] = rest[0].minusKey(element.getKey());
            return result.plus(copyable.mergeForChild(same));
        });
        if (addedCopies && newCoroutine) {
            rest[0] = rest[0].<CoroutineContext>fold(EmptyCoroutineContext.INSTANCE, (result, element) -> result.plus(
                    element instanceof CopyableThreadContextElement
                            ? ((CopyableThreadContextElement<?>) element).copyForChild() : element));
        }
        return folded.plus(rest[0]);
    }

    public static CoroutineContext b(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = a(scope.getCoroutineContext(), context, true);
        if (combined != q0_2.a && combined.get(ContinuationInterceptor.Key) == null) {
            combined = combined.plus(q0_2.a);
        }
        return combined;
    }
}
