package co.sylavik.shared.ruleengine.context;

import androidx.compose.ui.platform.b2_2;

import java.util.Arrays;

import compare.EqualityChecks;

/**
 * Wrapping string gives us the ability to avoid null pointer exception
 * and also use some custom  platform agnostic methods.
 */
public class StringContext {
    //region Fields&Constructor

    private final String value;

    public StringContext(String value) {
        this.value = value;
    }

    //region API

    public boolean contains(String another) {
        // Returns false if either side is null instead of throwing.
        return value != null && another != null && value.contains(another);
    }

    //endregion API

    //region Equals $ HashCode

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A plain String or null is compared directly with the wrapped value, so equality with
        // String holds in one direction only: "a".equals(new StringContext("a")) is false.
        if (obj == null || obj.getClass() == String.class) return EqualityChecks.areEqual(value, obj);
        if (getClass() != obj.getClass()) return false;
        StringContext that = (StringContext) obj;
        return EqualityChecks.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { value });
    }

    //endregion Equals $ HashCode

    //region String Override Methods

    public boolean isEmpty() {
        return b2_2.v0(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null", as string concatenation does.
        return value == null ? "null" : value;
    }

    //endregion String Override Methods
}
