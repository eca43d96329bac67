package filters;

import io.reactivex.functions.Function;

/**
 * Mappings of text-change streams, picked by kind. Kind 5 tells whether the ritual name typed
 * in NewHabitNameFragment is non-empty, which decides whether its call to action is enabled.
 */
public final class NonEmptyTextMapper implements Function {
    public final int kind;

    public NonEmptyTextMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 5:
                return ((String) obj).length() > 0;
            default:
                throw new IllegalStateException("Unknown NonEmptyTextMapper kind " + kind);
        }
    }
}
