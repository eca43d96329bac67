/*
 * Single-instance function returning its argument unchanged, null included.
 */
package app.disposable;

import functional.Function2;

public enum IdentityFunction implements Function2<Object, Object> {
    INSTANCE;

    @Override public final Object apply(Object o) {
        return o;
    }
}
