package app.camera.impl;

/**
 * Joins a message and a value, as error messages are built; Box opens a box layout's groups for the
 * app's hand-written composables and gives its measure policy.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** "negative size: " and -1 give "negative size: -1". */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return concat(prefix, value);
    }

    /** Opens the box group, makes the box's measure policy, then opens the node group. */
    public static Object Box(n1.h_2 composer, int boxKey, Object alignment, boolean propagateMinConstraints,
            n1.h_2 sameComposer, int nodeKey) {
        composer.v(boxKey);
        Object measurePolicy = x0.i_2.c(alignment, propagateMinConstraints, composer);
        sameComposer.v(nodeKey);
        return measurePolicy;
    }
}
