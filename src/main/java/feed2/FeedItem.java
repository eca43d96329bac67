package feed2;

/**
 * Base class for any content that can be shown in the feed.
 */
public abstract class FeedItem {

    /**
     * Stable identity for this item.
     */
    public abstract String getKey();

    // Only daily coachings are available unless a subclass decides otherwise.
    public boolean isAvailable() {
        return this instanceof DailyCoachingItem;
    }

    public boolean isHidden() {
        return false;
    }

    /**
     * Whether the user may swipe the item away or dismiss it with its button: isHidden under the
     * name the Today list calls (a card's flag is the dismiss button its constructor is given, and
     * a card is available while its row may be dismissed).
     */
    public boolean isDismissible() {
        return isHidden();
    }

    /**
     * At this level, any two instances of the same concrete class are equal; subclasses add their
     * own fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return true;
    }

    /**
     * A constant, so equal objects always hash alike; subclasses with state override it to spread
     * hashes.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
