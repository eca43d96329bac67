package values;

import app.content.sync.RemoteEntry;

import java.util.function.ToLongFunction;

/** Orders content entries as the backend sent them by when each last changed (epoch millis). */
public final class ValueTimestampKey implements ToLongFunction<RemoteEntry> {
    @Override
    public long applyAsLong(RemoteEntry entry) {
        return entry.getUpdatedAt();
    }
}
