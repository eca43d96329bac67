package app.storage;

import functional.ValueMapper;

/**
 * Maps null to "" and anything else through String.valueOf, so 42 gives "42".
 */
public final class NullToEmptyString implements ValueMapper {

    @Override
    public final Object apply(Object obj) {
        return obj != null ? String.valueOf(obj) : "";
    }

}
