package app.util;

/** Conditions the generated bindings combine. */
public final class BindingConditions {
    private BindingConditions() {
    }

    /** True when both are true (a binding expression's {@code a && b}). */
    public static boolean combine(boolean first, boolean second) {
        return first && second;
    }
}
