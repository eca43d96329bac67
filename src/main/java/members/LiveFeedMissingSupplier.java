package members;

import java.util.function.Supplier;

/**
 * The error thrown when a live feed was expected but none is there.
 */
public final class LiveFeedMissingSupplier implements Supplier<IllegalStateException> {
    @Override
    public IllegalStateException get() {
        return new IllegalStateException("The live feed is missing");
    }
}
