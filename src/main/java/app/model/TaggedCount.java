/*
 * Immutable pairing of a name with an integer count.
 */
package app.model;

public final class TaggedCount {
    public final String name;
    public final int count;

    public TaggedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
