// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged helpers);
// used as a plain lock object (file/cache/FileCache), through m() as the app's bold display
// typeface (here the platform's bold typeface), f(...) checks an array's elements are non-null, and
// C is kotlinx.coroutines' resumeCancellableWith.
package ze0;

import android.graphics.Typeface;

public final class i0_2 {
    public i0_2() {
    }

    public static Typeface m() {
        return Typeface.DEFAULT_BOLD;
    }

    /** The array itself, once each of its elements is checked to be non-null. */
    public static Object[] f(Object... array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /** kotlinx.coroutines' resumeCancellableWith: resumes through the continuation's dispatcher. */
    public static void C(kotlin.coroutines.Continuation continuation, Object result,
                         kotlin.jvm.functions.Function1 onCancellation) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
