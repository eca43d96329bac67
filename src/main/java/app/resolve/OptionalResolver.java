package app.resolve;

import java.util.Optional;

/**
 * Resolves an Optional to a value: its own when present, else the fallback this resolver was made
 * with (MultiCallback 23 maps a task's Optional result through it).
 */
public final class OptionalResolver {
    public final Object fallback;

    public OptionalResolver(Object fallback) {
        this.fallback = fallback;
    }

    public static Object resolve(OptionalResolver resolver, Optional optional) {
        return optional.isPresent() ? optional.get() : resolver.fallback;
    }
}
