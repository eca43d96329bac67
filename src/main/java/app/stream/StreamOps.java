package app.stream;

import app.database.MiscUtils;

import java.util.Optional;
import java.util.stream.Stream;

/**
 * Filtering steps of the mappers' stream chains; kind picks the step.
 */
public final class StreamOps {

    private StreamOps() {
    }

    /**
     * Kind 7 takes a notification's AuthorJson users and keeps the ones that map to an author, each
     * as a present Optional (the mapping, JournalModelMapper kind 7, gives an invalid user as an
     * empty one).
     */
    public static Stream filterBy(int kind, Stream stream) {
        switch (kind) {
            case 7:
                return MiscUtils.mapStream(7, stream).filter(user -> ((Optional) user).isPresent());
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
