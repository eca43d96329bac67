package assertions;

import co.sylavik.shared.util.Lazy;

/**
 * The lazily built messages of RuntimeAssert checks, selected by {@link #kind}: 1 is
 * ContentOptionsMenu's check that the menu's glow view exists. Other kinds have no message yet.
 */
public final class AssertionMessageSupplier implements Lazy<String> {

    public final int kind;

    public AssertionMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 1:
                return "iconGlow was expected not to be null at this point";
            default:
                throw new IllegalStateException("No assertion message of kind " + kind);
        }
    }
}
