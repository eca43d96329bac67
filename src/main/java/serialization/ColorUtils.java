package serialization;

import feed.FeedId;

/** Builds a typed feed id (a live challenge's LiveFeed, a chat's ChatFeedId ...) from its plain id. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The id of the given kind, made through its one-String constructor. */
    public static <T extends FeedId> T parse(Class<T> type, String id) {
        try {
            return type.getConstructor(String.class).newInstance(id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No feed id of kind " + type.getSimpleName(), e);
        }
    }
}
