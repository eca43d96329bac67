package co.sylavik.shared.util;

import host.HostAction;

/** Helpers on plain objects. */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** Runs action on value when it is an instance of type; otherwise does nothing. */
    public static <T> void ifInstance(Object value, Class<T> type, HostAction action) {
        if (type.isInstance(value)) {
            action.runOn(value);
        }
    }
}
