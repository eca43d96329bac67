package app.functions;

import java.util.function.Function;

/**
 * A Function whose mapping is selected by kind. Kind 6 keeps the element itself (the challenge
 * list keys each challenge by its uid and maps it to itself). No other kind is used yet.
 */
public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 6:
                return input;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
