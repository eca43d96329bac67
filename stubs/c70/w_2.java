// Stand-in for a shipped-build (obfuscated) helper class: l is Dagger's null check for a value a
// @Provides method returns, handed on to Dagger's own Preconditions. The crash reporter's start-up
// also makes one under this name as a stack-trace trimming strategy (x90.b_2; a shipped name shared
// by two classes).
package c70;

public final class w_2 implements x90.b_2 {
    public w_2() {
    }

    public static <T> T l(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
