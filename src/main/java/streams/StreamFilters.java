package streams;

import java.util.stream.Stream;

import feed2.TimedItem;
import solderex.SoldeRexEntry;

/**
 * Stream filters of several call sites, picked by kind. Kind 27 keeps the feed items that have a
 * time; kind 15 keeps the challenge group entries that are challenges (SoldeRexEntry).
 */
public final class StreamFilters {
    private StreamFilters() {
    }

    public static Stream filter(int kind, Stream stream) {
        switch (kind) {
            case 15:
                return stream.filter(entry -> entry instanceof SoldeRexEntry);
            case 27:
                return stream.filter(item -> item instanceof TimedItem);
            default:
                throw new IllegalStateException("Unknown StreamFilters kind " + kind);
        }
    }
}
