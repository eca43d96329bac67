// Stand-in for a shipped-build (obfuscated) helper class: l is Dagger's null check for a value a
// @Provides method returns, handed on to Dagger's own Preconditions.
package c70;

public final class w_2 {
    private w_2() {
    }

    public static <T> T l(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
