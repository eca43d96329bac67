/*
 * Tests whether one code point is an upper-case letter.
 */
package json.gson;

import java.util.function.IntPredicate;

public final class UpperCaseCharPredicate implements IntPredicate {
    @Override
    public final boolean test(int i) {
        return Character.isUpperCase(i);
    }
}
