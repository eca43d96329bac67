/*
 * Guava Function that maps null to "" and any other object to String.valueOf, so 42 becomes "42".
 */
package app.storage;

import com.google.common.base.Function;

public final class NullToEmptyString implements Function {

    @Override
    public final Object apply(Object obj) {
        return obj != null ? String.valueOf(obj) : "";
    }

}
