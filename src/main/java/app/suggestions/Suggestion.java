package app.suggestions;

/**
 * A suggested value with its relevance (SortKeyComparator kind 9 orders suggestions with
 * compareWith: the more relevant first).
 */
public final class Suggestion {
    public final String value;
    public final int relevance;

    public Suggestion(String value, int relevance) {
        this.value = value;
        this.relevance = relevance;
    }

    public int compareWith(Suggestion other) {
        return Integer.compare(other.relevance, this.relevance);
    }
}
