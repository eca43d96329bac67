package mappers;

import io.reactivex.functions.Function;

/**
 * Mappings of text-change streams, picked by kind. Kind 6 turns the name input's changed text
 * into the plain string NewHabitNameFragment stores as the ritual name.
 */
public final class TextChangeMapper implements Function {
    public final int kind;

    public TextChangeMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 6:
                return ((CharSequence) obj).toString();
            default:
                throw new IllegalStateException("Unknown TextChangeMapper kind " + kind);
        }
    }
}
