package app.flatmapping;

import java.util.Collection;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Flat-maps a stream's elements, picked by kind. Kind 4: a collection to the stream of its
 * elements (JournalConfigRepository's entry type choices).
 */
public final class StreamFlatMapFunction implements Function<Object, Stream<Object>> {
    public final int kind;

    public StreamFlatMapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Stream<Object> apply(Object value) {
        return ((Collection<Object>) value).stream();
    }
}
