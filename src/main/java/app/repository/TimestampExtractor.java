/*
 * Returns a GarviDexEntry's getDuration() value as the long this ToLongFunction yields.
 */
package app.repository;

import co.sylavik.shared.data.GarviDexEntry;

import java.util.function.ToLongFunction;

/**
 * Extracts the entry duration.
 */
public final class TimestampExtractor implements ToLongFunction<GarviDexEntry> {

    @Override
    public final long applyAsLong(GarviDexEntry entry) {
        return entry.getDuration();
    }

}
